/*
 * Opens a logout confirmation dialog with texts from string resources; confirming runs
 * ResetAndRefreshAction with the same presenter, and no cancel action is passed.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class LogoutDialogAction(
    private val host: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        // This call only shows the dialog; nothing is reset until the user confirms.
        host.navigator.setDialog(
            DialogData(
                title = host.context.getString(R.string.auth_logout_title),
                message = host.context.getString(R.string.auth_logout_message),

                doneLabel = host.context.getString(R.string.sign_out_label),
                doneAction = ResetAndRefreshAction(host),
                cancelLabel = host.context.getString(R.string.cancel_label),
            ),
        )
    }
}
