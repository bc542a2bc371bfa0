// Stand-in for MPAndroidChart's Highlight (MPAndroidChart is not served): the selected value's x, y and data set index (f).
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, @JvmField val f: Int)
