// Stand-in for MPAndroidChart's OnChartValueSelectedListener (MPAndroidChart is not served): b = a value was selected, a = the selection was cleared.
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface OnChartValueSelectedListener {
    fun b(entry: Entry?, highlight: Highlight?)
    fun a()
}
