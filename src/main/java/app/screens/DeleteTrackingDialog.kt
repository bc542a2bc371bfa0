/*
 * When invoked, shows a confirmation dialog for deleting the captured action, with all texts taken
 * from the presenter's context resources.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

internal class DeleteTrackingDialog(private val action: Action, private val presenter: AppPresenter) : () -> Unit {

    override fun invoke() {
        // The deletion is passed in as ActionDeleteAction for the done button and is not run here;
        // cancel gets only a label.
        presenter.navigator.setDialog(
            DialogData(
                title = presenter.context.getString(R.string.tracking_delete_dialog_title),
                message = presenter.context.getString(R.string.tracking_delete_dialog_mess),
                doneLabel = presenter.context.getString(R.string.delete_label),
                doneAction = ActionDeleteAction(action, presenter),
                cancelLabel = presenter.context.getString(R.string.cancel_label),
            ),
        )
    }
}
