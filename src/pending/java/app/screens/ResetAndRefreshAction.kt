package app.screens

import app.coach2.AppPresenter

/**
 * This is the confirm action of the logout dialog. It resets dialogHost, then signs the user out.
 */
private class ResetAndRefreshAction(
    private val host: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        host.dialogHost.reset()
        host.signOutUser()
    }
}
