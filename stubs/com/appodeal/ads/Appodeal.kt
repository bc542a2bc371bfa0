// Stand-in for the Appodeal ads SDK (not served): initialises, but no ad ever loads; loads it starts fail to the callbacks.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.regulator.CCPAUserConsent
import com.appodeal.ads.regulator.GDPRUserConsent

object Appodeal {
    const val INTERSTITIAL = 1
    const val BANNER_VIEW = 4
    const val BANNER = 2 or BANNER_VIEW
    const val REWARDED_VIDEO = 8

    private var initializedTypes = 0
    private var bannerCallbacks: BannerCallbacks? = null
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    fun initialize(context: Context, appKey: String, adTypes: Int, callback: ApdInitializationCallback) {
        if (appKey.isBlank()) {
            callback.onInitializationFinished(listOf(ApdInitializationError("The app key is empty")))
            return
        }
        initializedTypes = initializedTypes or adTypes
        callback.onInitializationFinished(null)
        // Each requested type's load then fails once on the main thread; the Appodeal SDK would by
        // default start caching ads after initialising.
        Handler(context.mainLooper).post { failLoads(adTypes) }
    }

    fun isInitialized(adType: Int) = initializedTypes and adType != 0

    /**
     * Nothing is ever cached here, so this is always false and show returns false without showing
     * anything; Appodeal reports on and shows cached ads.
     */
    fun isLoaded(@Suppress("UNUSED_PARAMETER") adType: Int) = false

    fun show(@Suppress("UNUSED_PARAMETER") activity: Activity, @Suppress("UNUSED_PARAMETER") adType: Int) = false

    fun hide(@Suppress("UNUSED_PARAMETER") activity: Activity, @Suppress("UNUSED_PARAMETER") adType: Int) = Unit

    fun getBannerView(context: Context) = BannerView(context)

    fun setBannerCallbacks(callbacks: BannerCallbacks?) {
        bannerCallbacks = callbacks
    }

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    fun setUserId(@Suppress("UNUSED_PARAMETER") userId: String) = Unit

    fun muteVideosIfCallsMuted(@Suppress("UNUSED_PARAMETER") mute: Boolean) = Unit

    fun updateGDPRUserConsent(@Suppress("UNUSED_PARAMETER") consent: GDPRUserConsent) = Unit

    fun updateCCPAUserConsent(@Suppress("UNUSED_PARAMETER") consent: CCPAUserConsent) = Unit

    fun validateInAppPurchase(
        @Suppress("UNUSED_PARAMETER") context: Context,
        purchase: InAppPurchase,
        callback: InAppPurchaseValidateCallback?
    ) {
        callback?.onInAppPurchaseValidateFail(purchase)
    }

    private fun failLoads(adTypes: Int) {
        if (adTypes and BANNER != 0) bannerCallbacks?.onBannerFailedToLoad()
        if (adTypes and INTERSTITIAL != 0) interstitialCallbacks?.onInterstitialFailedToLoad()
        if (adTypes and REWARDED_VIDEO != 0) rewardedVideoCallbacks?.onRewardedVideoFailedToLoad()
    }
}
