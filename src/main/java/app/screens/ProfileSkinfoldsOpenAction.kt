/*
 * Passes a screen action to the presenter's notification handler, then opens the skinfolds
 * section.
 */
package app.screens

import app.coach2.AppPresenter

class ProfileSkinfoldsOpenAction(private val presenter: AppPresenter) : () -> Unit {

    override fun invoke() {
        presenter.onNotificationAction("screen", "screen_profile_skinfolds")
        presenter.navigator.navigateTo(SkinfoldsSection())
    }
}
