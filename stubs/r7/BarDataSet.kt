// MPAndroidChart's BarDataSet under the shrunk package r7 (stand-in in com.github.mikephil.charting).
package r7

typealias BarDataSet = com.github.mikephil.charting.data.BarDataSet
