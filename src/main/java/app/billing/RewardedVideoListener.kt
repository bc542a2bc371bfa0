/*
 * Handles rewarded video events from the ad SDK. A load success or failure clears the loading
 * flag, and a finished video runs the host's stored reward callback. Closing a video before it
 * finishes shows a retry dialog whose button runs ShowRewardedAction.
 */
package app.billing

import app.dialog.DialogData
import app.timeutil.parseHtml
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import ru.mellerex.fat.burner.R

/**
 * Обработчик для обратки получения вознаграждения за просморт рекламы
 */

class RewardedVideoListener(val host: AppodealDecorator) : RewardedVideoCallbacks {

    override fun onRewardedVideoLoaded(isPrecache: Boolean) {
        // Both load outcomes clear the flag, so loading state ends whether or not an ad arrived.
        host.presenter.settingsStore.isLoading.value = false
    }

    override fun onRewardedVideoFailedToLoad() {
        host.presenter.settingsStore.isLoading.value = false
    }

    override fun onRewardedVideoShown() {
    }

    override fun onRewardedVideoShowFailed() {
    }

    override fun onRewardedVideoClicked() {
    }

    override fun onRewardedVideoFinished(amount: Double, currency: String) {
        // When no callback is stored, finishing grants nothing.
        host.rewardedCallback?.invoke()
    }

    override fun onRewardedVideoClosed(finished: Boolean) {
        // A video closed after finishing shows no dialog, because the reward was already handled
        // in onRewardedVideoFinished.
        if (!finished) {
            host.presenter.navigator.setDialog(
                DialogData(
                    title = host.context.getString(R.string.rewarded_fail_title),
                    message = host.context.getString(R.string.rewarded_fail_message),
                    doneLabel = host.context.getString(R.string.try_again_label),
                    doneAction = ShowRewardedAction(host),
                    cancelLabel = host.context.getString(R.string.close_label)
                )
            )
        }
    }

    override fun onRewardedVideoExpired() {
    }

    class ShowRewardedAction(private val decorator: AppodealDecorator) : () -> Unit {
        override fun invoke() {
            // The callback is captured before showing and stored again after a successful show, so
            // a retry keeps the same reward.
            val action = decorator.rewardedCallback
            // Users with valid purchase data are never shown a video. A null activity also does
            // nothing.
            if (!decorator.presenter.settingsStore.isPurchaseDataValid()) {
                decorator.activity?.let { activity ->
                    if (Appodeal.show(activity, Appodeal.REWARDED_VIDEO)) {
                        decorator.rewardedCallback = action
                    } else {
                        // The SDK declined to show, so the user is told the video has not loaded.
                        decorator.presenter.navigator.setDialog(
                            DialogData(
                                title = decorator.context.getString(R.string.rewarded_not_loaded_title),
                                message = decorator.context.getString(R.string.rewarded_not_loaded_message).parseHtml(),
                                cancelLabel = decorator.context.getString(R.string.close_label),
                                lottieId = R.raw.water
                            )
                        )
                    }
                }
            }
        }
    }
}
