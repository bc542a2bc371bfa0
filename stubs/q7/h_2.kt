// MPAndroidChart's MarkerView under its shrunk name (stand-in in com.github.mikephil.charting).
package q7

typealias h_2 = com.github.mikephil.charting.components.MarkerView
