/*
 * Holds a mutable name and value string pair that can pass through an Android Parcel;
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package ru.lorvimex.tds.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name and value pair with correspond values
 */
public class NameValuePair implements Parcelable {

    /**
     * Descriptive name for the device detail
     */
    public String name;

    /**
     * Value of the device detail
     */
    public String value;

    public NameValuePair(String name, String value) {

        this.name = name;
        this.value = value;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, name then value; changing
     * either order alone would swap the two fields.
     */
    public NameValuePair(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameValuePair> CREATOR = new Creator<NameValuePair>() {

        @Override
        public NameValuePair createFromParcel(Parcel source) {
            return new NameValuePair(source);
        }

        @Override
        public NameValuePair[] newArray(int size) {
            return new NameValuePair[size];
        }
    };
}
