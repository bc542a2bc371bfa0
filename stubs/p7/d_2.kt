// MPAndroidChart's LineChart under its shrunk name (stand-in in com.github.mikephil.charting).
package p7

typealias d_2 = com.github.mikephil.charting.charts.LineChart
