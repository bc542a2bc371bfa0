/*
 * Forwards the interstitial "shown" event to the callback that showInterstitial stored on the
 * decorator; every other event is ignored. The callback is never cleared here, so it fires again
 * on later shows until it is replaced.
 */
package app.billing

import com.appodeal.ads.InterstitialCallbacks

class InterstitialListener(val decorator: AppodealDecorator) : InterstitialCallbacks {
    override fun onInterstitialClicked() {

    }

    override fun onInterstitialClosed() {

    }

    override fun onInterstitialExpired() {

    }

    override fun onInterstitialFailedToLoad() {

    }

    override fun onInterstitialLoaded(isPrecache: Boolean) {

    }

    override fun onInterstitialShowFailed() {

    }

    override fun onInterstitialShown() {
        decorator.interstitialShownCallback?.invoke()
    }
}
