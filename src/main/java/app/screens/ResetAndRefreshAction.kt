package app.screens

import app.coach2.AppPresenter

/**
 * This is the confirm action of the logout dialog. It resets the course in the profile, then signs
 * the user out.
 */
internal class ResetAndRefreshAction(
    private val host: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        host.dialogHost.resetProfile()
        host.signOutUser()
    }
}
