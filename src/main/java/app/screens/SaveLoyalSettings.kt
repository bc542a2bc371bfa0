/*
 * When the profile is loyal and an activity is present, requests a review flow and hands its
 * success to ReviewLauncher. It does not wait for that request. In every case it then starts the
 * screen's task and clears the pending screen.
 */
package app.screens

import app.billing.ReviewLauncher

internal class SaveLoyalSettings(private val state: LessonScreen) : () -> Unit {
    override fun invoke() {
        state.let {
            val save: Boolean = it.presenter.stateHolder.getProfile().isLoyal()
            val presenter = it.presenter
            if (save) {
                val decorator = presenter.scheduleManager
                presenter.viewHost?.activity?.let { activity ->
                    decorator.reviewManager.requestReviewFlow().addOnSuccessListener(ReviewLauncher(decorator, activity))
                }
            }
            presenter.stateHolder.startTask(it.task)
            presenter.navigator.setPendingScreen(null)
        }
    }
}
