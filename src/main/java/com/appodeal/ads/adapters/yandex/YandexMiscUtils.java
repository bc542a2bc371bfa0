/*
 * Small static helpers: building strings with a preset capacity or a trailing boolean and char,
 * creating interned ASN.1 object identifiers from dotted strings, and mapping the codes 1 and 2 to
 * limit names.
 */
package com.appodeal.ads.adapters.yandex;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class YandexMiscUtils {

    public static String appendBooleanAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder buildWithCapacity(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static ASN1ObjectIdentifier createIdentifier(String str) {
        return new ASN1ObjectIdentifier(str).intern();
    }

    public static int[] _values() {
        return s.g_2.d(8);
    }

    /**
     * Only codes 1 and 2 are accepted. Any other code throws instead of returning a name.
     */
    public static String limitTypeName(int i) {
        if (i == 1) {
            return "LIMIT_TO_FIRST";
        }
        if (i != 2) {
            throw null;
        }
        return "LIMIT_TO_LAST";
    }
}
