/*
 * Sends each tracker call straight to AppMetrica as a named event, with at most one attribute map,
 * while errors go to Crashlytics as non-fatal exceptions. The class holds no state, so calls can
 * come in any order and each one stands alone.
 */
package app.analytics

import com.android.billingclient.api.SkuDetails
import com.appodeal.ads.initializing.ApdInitializationError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.appmetrica.analytics.AppMetrica

class AnalyticsTrackerImpl : AnalyticsTracker {

    override fun logEvent(event: String, value: String) {
        // The value is sent under the fixed key id, so events logged this way differ only by their
        // event name.
        AppMetrica.reportEvent(event, mapOf<String, Any>("id" to value))
    }

    override fun trackEvent(event: String) {
        AppMetrica.reportEvent(event)
    }

    override fun trackPoints(points: Int) {
        AppMetrica.reportEvent("points", mapOf<String, Any>("points" to points))
    }

    override fun setUserLevel(level: Int) {
        AppMetrica.reportEvent("user_level", mapOf<String, Any>("level" to level))
    }

    override fun trackCourseStart() {
        AppMetrica.reportEvent("course_start")
    }

    override fun trackPurchase(details: SkuDetails) {
        AppMetrica.reportEvent(
            "purchase",
            mapOf<String, Any>("sku" to details.sku, "price" to details.price, "currency" to details.priceCurrencyCode)
        )
    }

    override fun logPremiumOpen() {
        AppMetrica.reportEvent("premium_open")
    }

    override fun logGuestSignIn() {
        // Both sign-in methods share the sign_in event, and only the method attribute tells guest
        // and Google apart.
        AppMetrica.reportEvent("sign_in", mapOf<String, Any>("method" to "guest"))
    }

    override fun logGoogleSignIn() {
        AppMetrica.reportEvent("sign_in", mapOf<String, Any>("method" to "google"))
    }

    override fun logInitError(error: ApdInitializationError) {
        // The init error goes through logError, so it reaches Crashlytics as a Throwable rather
        // than as an AppMetrica event.
        logError(error)
    }

    override fun logError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
