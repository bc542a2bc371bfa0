/*
 * Supplies the chart controller's bar chart for any context; the context argument itself is
 * ignored.
 */
package app.screens

import android.content.Context
import chart.ChartController

class ContextValueProvider(private val chartController: ChartController) : (Context) -> Any? {

    override fun invoke(context: Context): Any? {
        return chartController.barChart
    }
}
