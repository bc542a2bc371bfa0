// MPAndroidChart's BarData under its shrunk name (stand-in in com.github.mikephil.charting).
package r7

typealias a_2 = com.github.mikephil.charting.data.BarData
