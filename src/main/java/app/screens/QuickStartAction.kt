package app.screens

import app.coach2.AppPresenter

class QuickStartAction(
    private val receiver: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            // Clears loading first, then sets a null view state: no Google account, so a guest.
            stateHolder.setLoading(false)
            presenter.setViewState(null)
        }
    }
}
