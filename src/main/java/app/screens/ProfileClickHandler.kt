/*
 * On click, reports a screen_profile_general notification action first, then navigates to a new
 * ProfileGeneralTab.
 */
package app.screens

import app.coach2.AppPresenter

internal class ProfileClickHandler(private val p: AppPresenter) : () -> Unit {
    override fun invoke() {
        p.onNotificationAction("screen", "screen_profile_general")
        p.navigator.navigateTo(ProfileGeneralTab())
    }
}
