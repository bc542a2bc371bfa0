/*
 * Chart callback that ignores the LineChart it is given and only asks the controller to reset its
 * data.
 */
package app.screens

import chart.ChartController
import com.github.mikephil.charting.charts.LineChart

class ForwardEventAction(private val handler: ChartController) : (LineChart) -> Unit {

    override fun invoke(it: LineChart) {
        handler.resetData()
    }
}
