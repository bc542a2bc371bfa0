// MPAndroidChart's ValueFormatter under the shrunk package s7 (stand-in in com.github.mikephil.charting).
package s7

typealias ValueFormatter = com.github.mikephil.charting.formatter.ValueFormatter
