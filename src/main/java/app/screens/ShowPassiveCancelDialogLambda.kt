/*
 * Builds the dialog for cancelling the passive coach from string resources read through the
 * presenter's context, then hands it to the navigator. The done button runs ApplyDateRange for the
 * same screen, and the cancel button has only a label.
 */
package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

/** Shows the dialog for cancelling the passive coach. */
class ShowPassiveCancelDialogLambda(private val host: LessonScreen) : () -> Unit {
    override fun invoke() {
        // The navigator and context are read on each call, so the dialog uses whatever the
        // presenter holds at that moment.
        val navigator = host.presenter.navigator
        val context = host.presenter.context
        navigator.setDialog(
            DialogData(
                title = context.getString(R.string.coach_dialog_passive_cancel_title),
                message = context.getString(R.string.coach_dialog_passive_cancel_text),
                doneLabel = context.getString(R.string.coach_passive_cancel),
                doneAction = ApplyDateRange(host),
                cancelLabel = context.getString(R.string.close_label),
                isWindowed = false,
            )
        )
    }
}
