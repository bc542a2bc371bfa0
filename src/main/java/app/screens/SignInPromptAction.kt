/*
 * Click handler that shows a sign-in prompt dialog with cancel and sign-in buttons. Choosing sign
 * in runs LoginFunction for the same presenter, and no cancel action is supplied.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class SignInPromptAction(
	private val host: AppPresenter,
) : () -> Unit {
	override fun invoke() {
		host.navigator.setDialog(
						DialogData(
							title = host.context.getString(R.string.auth_sign_in_title),
							message = host.context.getString(R.string.auth_sign_in_message),
							cancelLabel = host.context.getString(R.string.cancel_label),
							doneLabel = host.context.getString(R.string.sign_in_label),
							doneAction = LoginFunction(host),
						)
					)
	}
}
