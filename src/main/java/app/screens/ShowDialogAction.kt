/*
 * Sets a new AddActionsPanel as the navigator's pending screen on each call.
 */
package app.screens

import app.coach2.AppPresenter

class ShowDialogAction(private val viewModel: AppPresenter) : () -> Unit {
	override fun invoke() {
		viewModel.navigator.setPendingScreen(
			AddActionsPanel()
		)
	}
}
