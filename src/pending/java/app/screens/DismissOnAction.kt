package app.screens

import chart.BarChartView
import chart.ChartController
import kotlin.jvm.functions.Function1

internal class DismissOnAction(private val onDismiss: ChartController) : Function1<BarChartView, Unit>
{

  /**
   * The chart view argument is ignored. Only the controller's data is cleared.
   */
  override fun invoke(p1: BarChartView)
  {
    onDismiss.clearData()
  }
}
