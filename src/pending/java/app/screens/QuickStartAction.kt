package app.screens

import app.coach2.AppPresenter

class QuickStartAction(
    private val receiver: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            // Clears loading first, then calls startTask with null rather than a task.
            stateHolder.setLoading(false)
            presenter.startTask(null)
        }
    }
}
