// MPAndroidChart's LimitLine under its shrunk name (stand-in in com.github.mikephil.charting).
package q7

typealias g_2 = com.github.mikephil.charting.components.LimitLine
