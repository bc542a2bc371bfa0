/*
 * A no-argument action that starts Google sign-in through the presenter.
 */
package app.screens

import app.coach2.AppPresenter

class ClearSelectionAction(
    private val presenter: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.signInWithGoogle()
    }
}
