// MPAndroidChart's BarChart under its shrunk name (stand-in in com.github.mikephil.charting).
package p7

typealias a_2 = com.github.mikephil.charting.charts.BarChart
