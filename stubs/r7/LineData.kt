// MPAndroidChart's LineData under the shrunk package r7 (stand-in in com.github.mikephil.charting).
package r7

typealias LineData = com.github.mikephil.charting.data.LineData
