// MPAndroidChart's value formatter under its shrunk name; the app implements it without a constructor call, so it is the formatter interface (stand-in in com.github.mikephil.charting).
package s7

typealias c_2 = com.github.mikephil.charting.formatter.IValueFormatter
