// MPAndroidChart's Highlight under its shrunk name (stand-in in com.github.mikephil.charting).
package t7

typealias c_2 = com.github.mikephil.charting.highlight.Highlight
