package app.screens

import app.billing.RewardedVideoListener

/**
 * The ad task's button: shows a rewarded video, and the finished video completes the task.
 */
internal class AdAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        val ads = screen.presenter.authController
        ads.rewardedCallback = ResetTaskAction(screen)
        RewardedVideoListener.ShowRewardedAction(ads)()
    }
}
