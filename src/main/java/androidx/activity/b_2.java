/*
 * Stateless static helpers that join strings and numbers with StringBuilder, combine a list hash
 * with two ints, name small integer states, make a pair of composer calls and fill a map with four
 * entries. No method keeps state between calls.
 */
package androidx.activity;

import java.util.HashMap;
import java.util.List;

import node.NodeOps;

import org.bouncycastle.asn1.ASN1Sequence;

import enums.IntEnums;

public final class b_2 {
    public static int[] _values() {
        return IntEnums.values(10);
    }

    public static int a(List list, int offset, int hash) {
        // Overflow wraps as int arithmetic; for example, hashCode 7, offset 3 and hash 31 give (7
        // + 3) * 31 = 310.
        return (list.hashCode() + offset) * hash;
    }

    public static String b(int timeMs, String str, String str2, String str3) {
        // The int constructor only sets the builder's initial capacity, so timeMs never appears in
        // the returned text.
        return new StringBuilder(timeMs).append(str).append(str2).append(str3).toString();
    }

    public static String c(String str, int first, String str2, int second, String str3) {
        return new StringBuilder(str).append(first).append(str2).append(second).append(str3).toString();
    }

    public static String d(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * The builder is changed in place, and the result includes any text it held before.
     */
    public static String e(StringBuilder builder, int value, char text) {
        StringBuilder appended = builder.append(value);
        appended.append(text);
        return appended.toString();
    }

    public static String f(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String j(int state) {
        // State 1 gives "BoundReached" and 2 gives "Finished"; any other value returns the
        // four-letter string "null", not a null reference.
        return state != 1 ? state != 2 ? "null" : "Finished" : "BoundReached";
    }

    public static void g(int key, runtime.Composer composer, int slot, NodeOps.Setters.Setter setter) {
        composer.recordKey(key);
        composer.applySetter(slot, setter);
    }

    /**
     * If two keys are equal, the later put wins; for example, str equal to str3 leaves third under
     * that key.
     */
    public static void h(int first, HashMap map, String str, int second, String str2, int third, String str3, int fourth, String str4) {
        map.put(str, first);
        map.put(str2, second);
        map.put(str3, third);
        map.put(str4, fourth);
    }

    public static void i(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }
}
