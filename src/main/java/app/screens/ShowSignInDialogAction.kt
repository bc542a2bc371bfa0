/*
 * Puts a sign-in sync dialog into the navigator with localized title, message and button labels.
 * Its confirm button runs ClearSelectionAction for the same presenter, and no cancel action is
 * passed here.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class ShowSignInDialogAction(private val owner: AppPresenter) : () -> Unit {
    override fun invoke() {
        owner.navigator.setDialog(
            DialogData(
                title = owner.context.getString(R.string.auth_sync_title),
                message = owner.context
                    .getString(R.string.auth_sync_message),
                doneLabel = owner.context
                    .getString(R.string.sign_in_google_label),
                doneAction = ClearSelectionAction(owner),
                cancelLabel = owner.context
                    .getString(R.string.cancel_label)
            )
        )
    }
}
