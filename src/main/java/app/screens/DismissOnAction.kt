/*
 * Callback that ignores the BarChart it is given and clears the data of the held ChartController.
 */
package app.screens

import com.github.mikephil.charting.charts.BarChart
import chart.ChartController
import kotlin.jvm.functions.Function1

internal class DismissOnAction(private val onDismiss: ChartController) : Function1<BarChart, Unit>
{

  override fun invoke(p1: BarChart)
  {
    onDismiss.clearData()
  }
}
