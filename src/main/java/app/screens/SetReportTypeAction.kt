/*
 * Callback that records a new report type on the params and mirrors it into Compose state, so the
 * UI reading that state recomposes.
 */
package app.screens

import androidx.compose.runtime.MutableState
import ru.mellerex.fat.burner.domain.entities.IdealMaleParams

class SetReportTypeAction(val params: IdealMaleParams, val reportType: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(newReportType: Int) {
        params.reportType = newReportType
        reportType.value = newReportType
    }
}
