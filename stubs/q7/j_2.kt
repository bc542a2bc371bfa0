// MPAndroidChart's YAxis under its shrunk name: the app only names its nested AxisDependency (a_2) through it, which a typealias cannot carry, so this holds that constant (stand-in in com.github.mikephil.charting).
package q7

import com.github.mikephil.charting.components.YAxis

object j_2 {
    object a_2 {
        @JvmField val RIGHT = YAxis.AxisDependency.RIGHT
    }
}
