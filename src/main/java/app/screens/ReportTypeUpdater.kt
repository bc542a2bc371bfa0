package app.screens

import ru.mellerex.fat.burner.domain.entities.HeartRateParams

class ReportTypeUpdater(
  val params: HeartRateParams,
  val reportType: j0.w1_2<Int>
) : Function1<Int, Unit> {
  /**
   * Writes both targets so params and the held value stay equal.
   */
  override operator fun invoke(it: Int) {
    params.reportType = it
    reportType.value = it
  }
}
