// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served): bar and point labels, overridable by their real or shrunk names.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

abstract class ValueFormatter : IValueFormatter {
    open fun getBarLabel(entry: BarEntry?): String = a(entry?.b ?: 0f)
    open fun getPointLabel(entry: Entry?): String = a(entry?.b ?: 0f)

    override fun b(entry: BarEntry?): String = getBarLabel(entry)
    override fun d(entry: Entry?): String = getPointLabel(entry)
}
