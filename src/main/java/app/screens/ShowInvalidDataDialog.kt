/*
 * Callback that opens a dialog through the navigator. The dialog has the
 * calc_report_not_valid_data title and message and an i_see_label cancel button. Each string is
 * read from the presenter's context on each call.
 */
package app.screens

import app.dialog.DialogData
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R

internal class ShowInvalidDataDialog(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        val navigator = presenter.navigator
        val context = presenter.context
        navigator.setDialog(
            DialogData(
                title = context.getString(R.string.calc_report_not_valid_data_title),
                message = context.getString(R.string.calc_report_not_valid_data_message),
                cancelLabel = context.getString(R.string.i_see_label)
            )
        )
    }
}
