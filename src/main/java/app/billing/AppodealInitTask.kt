/*
 * Brings up Appodeal in a fixed suspending sequence. It waits for a consent info update, then sets
 * non-personalized GDPR and CCPA opt-out consent. Next it initializes with banners only, or with
 * no ad types when purchase data is valid. After the SDK reports back, it records success on the
 * decorator, attaches listeners for each ad type that is initialized, and flushes queued
 * purchases.
 */
package app.billing

import androidx.activity.ComponentActivity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.regulator.CCPAUserConsent
import com.appodeal.ads.regulator.GDPRUserConsent
import com.appodeal.consent.ConsentManager
import kotlin.coroutines.suspendCoroutine

class AppodealInitTask(
    val decorator: AppodealDecorator,
    val activity: ComponentActivity,
) {
    suspend fun run() {
        // Suspends until ConsentCallback resumes the continuation; whatever it resumes with is
        // discarded.
        suspendCoroutine {
            ConsentManager.requestConsentInfoUpdate(decorator.context, decorator.appKey, ConsentCallback(it))
        }

        Appodeal.updateGDPRUserConsent(GDPRUserConsent.NonPersonalized)
        Appodeal.updateCCPAUserConsent(CCPAUserConsent.OptOut)

        // 0 requests no ad types, so a user with valid purchase data gets no banner.
        val adTypes = if (decorator.presenter.settingsStore.isPurchaseDataValid()) 0 else Appodeal.BANNER

        val errors = suspendCoroutine {
            Appodeal.initialize(activity, decorator.appKey, adTypes, InitializationCallback(it))
        }

        // A null error list means success; otherwise each error is logged, no listeners are set
        // and the purchase queue is left untouched.
        decorator.initialized = errors == null
        if (errors != null) {
            for (error in errors) {
                decorator.presenter.analytics.logInitError(error)
            }
        } else {
            decorator.presenter.stateHolder.getUser()?.uid?.let {
                Appodeal.setUserId(it)
            }

            if (Appodeal.isInitialized(Appodeal.BANNER)) {
                // Seeds isProcessing with the current banner load state; BannerListener keeps it
                // updated afterwards.
                decorator.presenter.settingsStore.isProcessing.value = Appodeal.isLoaded(Appodeal.BANNER)
                Appodeal.setBannerCallbacks(BannerListener(decorator))
            }

            if (Appodeal.isInitialized(Appodeal.INTERSTITIAL)) {
                Appodeal.setInterstitialCallbacks(InterstitialListener(decorator))
            }

            if (Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) {
                Appodeal.setRewardedVideoCallbacks(RewardedVideoListener(decorator))
            }

            Appodeal.muteVideosIfCallsMuted(true)

            decorator.flushPurchases()
        }
    }
}
