/*
 * Static mappings from small integer codes to numbers or names, a few string-building helpers, and
 * an ix implementation whose a() returns kr1.b().
 */
package com.appodeal.ads.adapters.yandex;

import com.yandex.mobile.ads.impl.ex;
import com.yandex.mobile.ads.impl.ix;
import com.yandex.mobile.ads.impl.kr1;

public final class YandexHelper implements ix {

    /**
     * Maps code 1 to 1 and code 2 to -1, and throws for any other code.
     */
    public static int toString(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return -1;
    }

    public static int addLength(String str, int i) {
        // String.valueOf turns a null str into the four-character text "null", so addLength(null,
        // 2) returns 6.
        return String.valueOf(str).length() + i;
    }

    public static String appendInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static StringBuilder buildString(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * Unlike toString, unknown codes return the text "null" instead of throwing. For example, code
     * 3 gives "null".
     */
    public static String sectionName(int i) {
        if (i == 1) {
            return "HEADER";
        }
        if (i != 2) {
            return "null";
        }
        return "BODY";
    }

    /**
     * Covers codes 1 to 4. Any other value, such as 0 or 5, returns the text "null".
     */
    public static String documentStateName(int i) {
        if (i == 1) {
            return "INVALID";
        }
        if (i == 2) {
            return "FOUND_DOCUMENT";
        }
        if (i == 3) {
            return "NO_DOCUMENT";
        }
        if (i != 4) {
            return "null";
        }
        return "UNKNOWN_DOCUMENT";
    }

    @Override
    public ex[] a() {
        return kr1.b();
    }
}
