/*
 * Mirrors banner load state into settingsStore.isProcessing: a successful load sets it to true and
 * a failed load sets it to false. Every other banner event is ignored.
 */
package app.billing

import com.appodeal.ads.BannerCallbacks

class BannerListener(val decorator: AppodealDecorator) : BannerCallbacks {
    override fun onBannerClicked() {

    }

    override fun onBannerExpired() {

    }

    override fun onBannerFailedToLoad() {
        decorator.presenter.settingsStore.isProcessing.value = false
    }

    override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
        decorator.presenter.settingsStore.isProcessing.value = true
    }

    override fun onBannerShowFailed() {

    }

    override fun onBannerShown() {

    }
}
