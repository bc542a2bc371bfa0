// Stand-in for MPAndroidChart's Entry and BarEntry (MPAndroidChart is not served): a point with optional data, under the names the app calls (d = x, b = y, c = data).
package com.github.mikephil.charting.data

open class Entry @JvmOverloads constructor(x: Float, y: Float, data: Any? = null) {
    @JvmField var d = x
    @JvmField var b = y
    @JvmField var c = data

    val y: Float get() = b
    val data: Any? get() = c

    fun d() = d
    fun c() = b
}

class BarEntry(x: Float, y: Float) : Entry(x, y)
