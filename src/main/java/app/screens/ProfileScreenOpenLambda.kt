package app.screens

import app.coach2.AppPresenter

/** Reports the profile screen and navigates to it. */
class ProfileScreenOpenLambda(private val host: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Reports first, then navigates; a new section instance is built on every call.
        host.onNotificationAction("screen", "screen_profile")
        host.navigator.navigateTo(UserProfileSection())
    }
}
