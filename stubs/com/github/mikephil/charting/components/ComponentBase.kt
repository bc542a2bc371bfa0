// Stand-in for MPAndroidChart's ComponentBase, Description, Legend and LimitLine (MPAndroidChart is not served), under the shrunk field names the app sets (a = enabled, b/c = x/y offset, d = text size, e = text colour).
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.github.mikephil.charting.utils.Utils

abstract class ComponentBase {
    @JvmField var a = true
    @JvmField var b = Utils.c(5f)
    @JvmField var c = Utils.c(5f)
    @JvmField var d = Utils.c(10f)
    @JvmField var e = Color.BLACK

    var textColor: Int
        get() = e
        set(value) { e = value }

    fun a(size: Float) { d = Utils.c(size.coerceIn(6f, 24f)) }
}

class Description : ComponentBase() {
    @JvmField var f = "Description Label"
}

class Legend : ComponentBase()

class LimitLine(val limit: Float, val label: String) : ComponentBase() {
    @JvmField var h = Color.rgb(237, 91, 91)
    @JvmField var i: Paint.Style = Paint.Style.FILL_AND_STROKE
    @JvmField var l = 3
    internal var lineWidth = Utils.c(2f)
    internal var dash: DashPathEffect? = null

    fun c(width: Float) { lineWidth = Utils.c(width.coerceIn(0.2f, 12f)) }
    fun b(lineLength: Float, spaceLength: Float) { dash = DashPathEffect(floatArrayOf(lineLength, spaceLength), 0f) }
}
