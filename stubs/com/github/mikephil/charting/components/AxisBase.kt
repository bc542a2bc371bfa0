// Stand-in for MPAndroidChart's AxisBase, XAxis and YAxis (MPAndroidChart is not served), under the shrunk names the app sets: f = label formatter, n = label count, o/p = granularity, q = force label count, r/s/t = draw grid, axis line, labels, u = limit lines, z/C = custom minimum, A/B = custom maximum.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.IValueFormatter

abstract class AxisBase : ComponentBase() {
    @JvmField var f: IValueFormatter? = null
    @JvmField var i = Color.GRAY
    @JvmField var n = 6
    @JvmField var o = 1f
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var r = true
    @JvmField var s = true
    @JvmField var t = true
    @JvmField val u = ArrayList<LimitLine>()
    @JvmField var v = false
    @JvmField var z = false
    @JvmField var A = false
    @JvmField var B = 0f
    @JvmField var C = 0f

    var axisMaximum: Float
        get() = B
        set(value) = g(value)
    var axisMinimum: Float
        get() = C
        set(value) = h(value)

    fun g(max: Float) {
        A = true
        B = max
    }

    fun h(min: Float) {
        z = true
        C = min
    }

    fun b(line: LimitLine) { u.add(line) }
}

/** F is the label position: 1 top, 2 bottom. */
class XAxis : AxisBase() {
    @JvmField var F = 1
}

/** G draws a line at zero in the axis colour. */
class YAxis(internal val dependency: AxisDependency) : AxisBase() {
    @JvmField var G = false

    enum class AxisDependency { LEFT, RIGHT }
}
