// MPAndroidChart's Utils under its shrunk name (stand-in in com.github.mikephil.charting).
package y7

typealias f_2 = com.github.mikephil.charting.utils.Utils
