// Stand-in for MPAndroidChart's value formatter contract (MPAndroidChart is not served), under the shrunk names the app overrides: a = axis label, b = bar label, d = point label. Java, so overrides may take the entry as nullable or not, as the app's do.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import java.text.DecimalFormat;

public interface IValueFormatter {
    default String a(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    default String b(BarEntry entry) {
        return a(entry.b);
    }

    default String d(Entry entry) {
        return a(entry.b);
    }
}
