// Stands in for an R8 merge class (under a Vungle name) as the app's screens call it: o, n = sp and m = em, as TextUnit's packed long.
package com.vungle.warren.utility;

import androidx.compose.ui.unit.TextUnitKt;

public final class e_2 {
    public static long o(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long n(double value) {
        return TextUnitKt.getSp(value);
    }

    public static long m(double value) {
        return TextUnitKt.getEm(value);
    }
}
