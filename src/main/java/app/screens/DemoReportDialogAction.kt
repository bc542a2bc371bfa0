/*
 * Shows a full-screen demo notice about the calculation report, with texts from string resources,
 * by handing the dialog to the navigator; continuing runs CalcResultOpener.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import kotlin.jvm.internal.Ref
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcParams

class DemoReportDialogAction(
    private val pendingCalc: Ref.ObjectRef<Pair<() -> CalcParams, () -> CalcParams>>,
    private val presenter: AppPresenter
) : () -> Unit {

    override fun invoke() {
        val navigator = presenter.navigator
        val context = presenter.context
        // The opener gets the shared reference itself rather than its current pair, so changes
        // made to the reference later stay visible to it.
        val dialog = DialogData(
            title = context.getString(R.string.calc_report_demo_title),
            message = context.getString(R.string.calc_report_demo_message),
            doneLabel = context.getString(R.string.continue_label),
            doneAction = CalcResultOpener(pendingCalc, presenter),
            cancelLabel = context.getString(R.string.cancel_label),
            isWindowed = false
        )
        navigator.setDialog(dialog)
    }
}
