package app.screens

import app.coach2.AppPresenter

/**
 * Sets the weight tracker input mode to 0 through setWeightTrackerInputMode.
 */
class ResetDialogAction(private val viewModel: AppPresenter) : () -> Unit {
    override fun invoke() {
        setWeightTrackerInputMode(0, viewModel)
    }
}
