/*
 * Shares a calculation result's report text through the presenter's view host under a localized
 * title.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult

class ShareReportAction(
    val screen: AppPresenter,
    val report: CalcResult,
) : Function0<Unit> {
    override fun invoke() {
        val router = screen.viewHost
        // If no view host is attached, the click does nothing.
        if (router != null) {
            val title = screen.context.getString(R.string.share_report_title)
            router.shareText(title, report.report, false)
        }
        return
    }
}
