package app.screens

import app.coach2.AppPresenter

class ProfileGirthClick(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Logs the screen view first, then opens the profile girths editor.
        presenter.onNotificationAction("screen", "screen_profile_girth")
        presenter.navigator.navigateTo(GirthsPartItem())
    }
}
