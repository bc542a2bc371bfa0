/*
 * Writes a chosen report type both into the HeartRateParams and into the MutableState, keeping the
 * stored parameter and the observed state equal.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.HeartRateParams
import androidx.compose.runtime.MutableState

class ReportTypeUpdater(
  val params: HeartRateParams,
  val reportType: MutableState<Int>
) : Function1<Int, Unit> {
  override operator fun invoke(it: Int) {
    params.reportType = it
    reportType.value = it
  }
}
