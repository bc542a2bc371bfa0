// MPAndroidChart's LineDataSet under the shrunk package r7 (stand-in in com.github.mikephil.charting).
package r7

typealias LineDataSet = com.github.mikephil.charting.data.LineDataSet
