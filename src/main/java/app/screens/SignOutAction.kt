/*
 * Asks the user to confirm sign-out by putting a dialog on the navigator. Its four texts come from
 * string resources, and confirming runs ReloadAction2 with the same presenter.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class SignOutAction(private val viewModel: AppPresenter) : () -> Unit {
    
    override fun invoke() {
        val navigator = viewModel.navigator
        val context = viewModel.context
        val dialogData = DialogData(
            title = context.getString(R.string.auth_sign_out_title),
            message = context.getString(R.string.auth_sign_out_message),
            doneLabel = context.getString(R.string.sign_out_label),
            doneAction = ReloadAction2(viewModel),
            cancelLabel = context.getString(R.string.cancel_label)
        )
        navigator.setDialog(dialogData)
    }
}
