// MPAndroidChart's BarData under the shrunk package r7 (stand-in in com.github.mikephil.charting).
package r7

typealias BarData = com.github.mikephil.charting.data.BarData
