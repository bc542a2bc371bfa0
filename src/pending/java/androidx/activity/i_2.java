/*
 * Static helpers sum protobuf string sizes, build strings and name integer codes. The instance
 * methods meet three single-method interfaces by delegating to Mp4Extractor, er and vf0.
 */
package androidx.activity;

import android.os.Bundle;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.yandex.mobile.ads.impl.dh_2;
import com.yandex.mobile.ads.impl.er;
import com.yandex.mobile.ads.impl.vf0;

import java.lang.reflect.Constructor;

public final class i_2 implements er.a_2.a_3, base.Function, dh_2.a_2 {
    public i_2() {
    }

    public static int b(LazyStringList lazyStringList, int index, int extra) {
        // Adds extra to the untagged encoded size of the stored element at index, which lets
        // running size totals build up one element at a time.
        return GeneratedMessageV3.computeStringSizeNoTag(lazyStringList.getRaw(index)) + extra;
    }

    /**
     * Mutates builder in place and returns all its text, including anything appended before.
     */
    public static String d(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }

    public static String c(String str, long value) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Returns the builder rather than a String so more parts can still be appended.
     */
    public static StringBuilder e(String str, long value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    /**
     * Codes 1 to 5 have names; 0 and all other values return the literal string "null".
     */
    public static String f(int state) {
        switch (state) {
            case 2:
                return "LookaheadMeasuring";
            case 3:
                return "LayingOut";
            case 4:
                return "LookaheadLayingOut";
            case 5:
                return "Idle";
            case 1:
                return "Measuring";
            default:
                return "null";
        }
    }

    /**
     * Code 4 yields uppercase "NULL", while codes outside 1 to 7 yield lowercase "null", so the
     * two results stay distinct.
     */
    public static String g(int type) {
        switch (type) {
            case 1:
                return "PRE_COMP";
            case 2:
                return "SOLID";
            case 3:
                return "IMAGE";
            case 4:
                return "NULL";
            case 5:
                return "SHAPE";
            case 6:
                return "TEXT";
            case 7:
                return "UNKNOWN";
            default:
                return "null";
        }
    }

    @Override
    public Object apply(Object obj) {
        // obj must be a Track, or the cast throws ClassCastException.
        return Mp4Extractor.a((Track) obj);
    }

    @Override
    public Constructor a_7() {
        return er.e();
    }

    @Override
    public dh_2 fromBundle(Bundle bundle) {
        return vf0.b(bundle);
    }

    /**
     * variant is ignored, so this constructor behaves like the no-argument one.
     */
    public i_2(int variant) {
    }
}
