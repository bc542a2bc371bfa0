/*
 * Chart factory that ignores the given Context and returns the controller's lineChart property.
 */
package app.screens

import android.content.Context
import chart.ChartController
import com.github.mikephil.charting.charts.LineChart

class ReturnContextHolderLambda(private val context: ChartController) : (Context) -> LineChart {
	override fun invoke(p1: Context): LineChart = context.lineChart
}
