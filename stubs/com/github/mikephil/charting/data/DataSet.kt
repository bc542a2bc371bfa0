// Stand-in for MPAndroidChart's DataSet, LineDataSet and BarDataSet (MPAndroidChart is not served): entries, label, colours and drawing settings, under the real and the shrunk names the app calls.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.Utils

abstract class DataSet<T : Entry>(@JvmField val entries: List<T>, label: String) {
    @JvmField var a: List<Int> = listOf(Color.rgb(140, 234, 255))
    @JvmField var b: List<Int> = listOf(Color.BLACK)
    @JvmField var c = label
    @JvmField var d = YAxis.AxisDependency.LEFT
    @JvmField var e = true
    @JvmField var j = true
    @JvmField var t = Color.rgb(255, 187, 115)

    /**
     * Stays null until one is set, whereas the library's getter hands back its default formatter.
     */
    var valueFormatter: IValueFormatter? = null
    var valueTextSize = Utils.c(17f)
        set(value) { field = Utils.c(value) }

    var colors: List<Int>
        get() = a
        set(value) { a = value }
    var color: Int
        get() = a[0]
        set(value) { a = listOf(value) }
    var highLightColor: Int
        get() = t
        set(value) { t = value }
    var isHighlightEnabled: Boolean
        get() = e
        set(value) { e = value }
    var axisDependency: YAxis.AxisDependency
        get() = d
        set(value) { d = value }

    fun setValueTextColors(colors: List<Int>) { b = colors }
    fun setDrawValues(enabled: Boolean) { j = enabled }
    fun f0(color: Int) { this.color = color }
    fun g0(size: Float) { valueTextSize = size }
    fun K(formatter: IValueFormatter) { valueFormatter = formatter }
    fun N() = d
    fun H(): Float = entries.minOfOrNull { it.b } ?: Float.MAX_VALUE
    fun E(): Float = entries.maxOfOrNull { it.b } ?: -Float.MAX_VALUE
    internal fun xMin(): Float = entries.minOfOrNull { it.d } ?: Float.MAX_VALUE
    internal fun xMax(): Float = entries.maxOfOrNull { it.d } ?: -Float.MAX_VALUE
    fun b(entry: Entry) = entries.indexOfFirst { it === entry }
    fun f(index: Int): T = entries[index]
}

class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label) {
    @JvmField var A = Color.WHITE
    @JvmField var F = true
    @JvmField var v = true
    internal var circleRadius = Utils.c(8f)
    internal var circleHoleRadius = Utils.c(4f)
    internal var circleColor = Color.rgb(140, 234, 255)

    /**
     * Starts at 1dp here, while the library's line data sets start at 2.5dp.
     */
    var lineWidth = Utils.c(1f)
        set(value) { field = Utils.c(value.coerceIn(0.2f, 10f)) }
    var circleHoleColor: Int
        get() = A
        set(value) { A = value }

    fun setDrawCircles(enabled: Boolean) { F = enabled }
    fun setCircleRadius(radius: Float) { if (radius >= 1f) circleRadius = Utils.c(radius) }
    fun setCircleHoleRadius(radius: Float) { if (radius >= 0.5f) circleHoleRadius = Utils.c(radius) }
    fun setCircleColor(color: Int) { circleColor = color }
    fun l0(width: Float) { lineWidth = width }
    fun n0(color: Int) = setCircleColor(color)
    fun o0(radius: Float) = setCircleHoleRadius(radius)
    fun p0(radius: Float) = setCircleRadius(radius)
    // The library's disableDashedLine(): no set is ever dashed here, so nothing changes.
    fun m0() {}
}

class BarDataSet @JvmOverloads constructor(entries: List<BarEntry>, label: String = "") : DataSet<BarEntry>(entries, label)
