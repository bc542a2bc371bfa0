/*
 * Replaces the settings with a copy of the current ones in which only showFood takes the received
 * boolean; every other settings field carries over.
 */
package app.screens

import app.coach2.AppPresenter

class SettingsChangeHandler(private val viewModel: AppPresenter) :
	(Boolean) -> Unit {
	override fun invoke(booleanValue: Boolean) {
		viewModel.stateHolder.updateSettings(
			viewModel.stateHolder
				.currentState().settings.copy(
					showFood = booleanValue
				)
		)
	}
}
