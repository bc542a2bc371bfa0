/*
 * Single channel constant whose one-letter string is what toString returns.
 */
package ru.lorvimex.tds.sdk.model;

import m6.h0_2;

public enum SdkChannel {
    SDK("C");

    public final String value;

    SdkChannel(String value) {
        this.value = value;
    }

    @h0_2
    @Override
    public String toString() {
        return value;
    }
}
