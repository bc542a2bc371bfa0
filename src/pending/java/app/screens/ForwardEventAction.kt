package app.screens

import chart.ChartController
import chart.LineChartView

class ForwardEventAction(private val handler: ChartController) : (LineChartView) -> Unit {

    /**
     * The view argument is ignored; only the controller's data is reset.
     */
    override fun invoke(it: LineChartView) {
        handler.resetData()
    }
}
