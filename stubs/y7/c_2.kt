// MPAndroidChart's MPPointF under its shrunk name (stand-in in com.github.mikephil.charting).
package y7

typealias c_2 = com.github.mikephil.charting.utils.MPPointF
