// MPAndroidChart's OnChartValueSelectedListener under its shrunk name (stand-in in com.github.mikephil.charting).
package w7

typealias d_2 = com.github.mikephil.charting.listener.OnChartValueSelectedListener
