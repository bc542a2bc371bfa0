package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

private class DeleteTrackingDialog(private val action: Action, private val presenter: AppPresenter) : () -> Unit {

    override fun invoke() {
        // Nothing is deleted here. ActionDeleteAction for this action runs only from the positive
        // button, and the negative button carries no action.
        presenter.navigator.setDialog(
            DialogData(
                title = presenter.context.getString(R.string.tracking_delete_dialog_title),
                text = presenter.context.getString(R.string.tracking_delete_dialog_mess),
                positiveButtonLabel = presenter.context.getString(R.string.delete_label),
                positiveAction = ActionDeleteAction(action, presenter),
                negativeButtonLabel = presenter.context.getString(R.string.cancel_label),
            ),
        )
    }
}
