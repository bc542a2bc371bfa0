/*
 * Calls setWeightTrackerInputMode with the value 1 and the presenter when invoked.
 */
package app.screens

import app.coach2.AppPresenter

class StartTrainingAction(private val viewModel: AppPresenter) :
	() -> Unit {
	override fun invoke() {
		setWeightTrackerInputMode(1, viewModel)
	}
}
