package app.analytics

import com.android.billingclient.api.SkuDetails
import com.appodeal.ads.initializing.ApdInitializationError

/**
 * App events for AppMetrica and non-fatal errors for Crashlytics. Bound in Koin by AppModule.
 */
interface AnalyticsTracker {
    fun logEvent(event: String, value: String)
    fun trackEvent(event: String)
    fun trackPoints(points: Int)
    fun setUserLevel(level: Int)
    fun trackCourseStart()
    fun trackPurchase(details: SkuDetails)
    fun logPremiumOpen()
    fun logGuestSignIn()
    fun logGoogleSignIn()
    fun logInitError(error: ApdInitializationError)
    fun logError(error: Throwable)
}
