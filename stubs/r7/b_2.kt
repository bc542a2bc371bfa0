// MPAndroidChart's BarDataSet under its shrunk name (stand-in in com.github.mikephil.charting).
package r7

typealias b_2 = com.github.mikephil.charting.data.BarDataSet
