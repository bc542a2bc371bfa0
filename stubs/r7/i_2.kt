// MPAndroidChart's LineData under its shrunk name (stand-in in com.github.mikephil.charting).
package r7

typealias i_2 = com.github.mikephil.charting.data.LineData
