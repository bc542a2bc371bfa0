package app.screens

import app.coach2.AppPresenter

class ReloadAction2(private val presenter: AppPresenter) : () -> Unit {

    override fun invoke() {
        // Delegates to presenter.signOutUser(), so it fits anywhere a () -> Unit callback is expected.
        presenter.signOutUser()
    }
}
