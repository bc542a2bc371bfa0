/*
 * Navigates to a new ActionRow instance each time it is invoked.
 */
package app.screens

import app.billing.NavigationDecorator
import app.coach2.AppPresenter

class OpenScreenAction(private val viewModel: AppPresenter) :
	() -> Unit {
	override fun invoke() {
		viewModel.navigator.navigateTo(ActionRow())
	}
}
