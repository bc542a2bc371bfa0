// MPAndroidChart's LineDataSet under its shrunk name (stand-in in com.github.mikephil.charting).
package r7

typealias j_2 = com.github.mikephil.charting.data.LineDataSet
