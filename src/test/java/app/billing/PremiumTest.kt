/*
 * Drives the premium screen under Robolectric. The billing client's in-memory testPurchases list
 * acts as the store of Play purchases, and card payment results are fed in through the shadowed
 * activity. Each test checks the premium flag, the dialog state and the visible texts as purchases
 * appear, are acknowledged or are refused. The list is cleared after each test, so one test's
 * purchase does not reach the next.
 */
package app.billing

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.screens.FoodScreenContent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.appodeal.ads.Appodeal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.run.AppTest

/** Premium through the billing and card payment stand-ins, and the ads of an unpaid user. */
class PremiumTest : AppTest() {
    /**
     * Read again on each access, so a check made after a later purchase sees the current value.
     */
    private val premium get() = presenter.settingsStore.isPurchaseDataValid()

    @After
    fun noPurchases() = BillingClient.testPurchases.clear()

    /** What only a test may do: own a Play purchase, as if paid in Play's own screen or on another device. */
    private fun testPurchase(sku: String, acknowledged: Boolean) = BillingClient.testPurchases.add(
        BillingClient.SkuType.SUBS to Purchase(
            JSONObject().put("productId", sku).put("purchaseToken", "token-$sku").put("orderId", "GPA.1")
                .put("purchaseTime", System.currentTimeMillis()).put("acknowledged", acknowledged).toString(), "signature"
        )
    )

    /**
     * Starts a course, then reaches the premium screen through the details icon and the menu,
     * waiting up to ten seconds for the buy button.
     */
    private fun openPremium() {
        user.startCourse("Mentor", "1 week", "Not yet")
        user.tapIcon("Details label")
        tap("Menu premium")
        compose.waitUntil(10_000) { shows("Premium purchase label") }
    }

    /**
     * Taps the refresh entry, then the icon with its short label, and waits for the end-of-refresh
     * dialog whose message the caller checks.
     */
    private fun refresh() {
        tap("Premium refresh label")
        user.tapIcon("Premium refresh label short")
        compose.waitUntil(10_000) { shows("Premium refresh end title") }
    }

    @Test
    fun premiumScreenListsTheSkusAndABuyComesBackCancelled() {
        openPremium()
        assertTrue(shows("Premium cost forever") && shows("$1.98"))
        assertTrue(shows("Month, 0.03 USD per day"))

        // No purchase exists yet, so the buy comes back cancelled: no premium, no dialog, and the
        // buy button is still shown.
        tap("Premium purchase label")
        assertFalse(premium)
        assertNull(presenter.navigator.dialogState)
        assertTrue(shows("Premium purchase label"))

        // paid in Play's own screen after all: the app checks again when it comes back to the front
        testPurchase("premium_month", acknowledged = false)
        // Moving the activity down to STARTED and back to RESUMED makes it resume again; the app
        // then sees the unacknowledged month and becomes premium.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { premium }
    }

    @Test
    fun aTestPurchaseMakesTheAppPremiumShowsThePassAndStopsTheAds() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val banner = presenter.authController.bannerView!!
        user.tapIcon("Part calc group")
        tap("Calc heart rate title")
        tap("Premium label about")
        compose.waitUntil(10_000) { shows("Premium purchase label") }

        // The purchase exists before buy is tapped, so the flow finds it, acknowledges it and
        // shows the pass with its order id.
        testPurchase("premium_month", acknowledged = false)
        tap("Premium purchase label")
        compose.waitUntil(10_000) { shows("Premium has pass title") }
        assertTrue(premium)
        assertTrue(BillingClient.testPurchases.single().second.isAcknowledged)
        assertTrue(shows("Subscription: Premium month") && shows("GPA.1"))

        user.back()
        tap("Calc heart rate title")
        // The same tap that earlier led to the premium offer now opens FoodScreenContent, and the
        // banner taken before buying is no longer attached.
        assertTrue(presenter.navigator.currentScreen is FoodScreenContent)
        assertFalse(banner.isAttachedToWindow)
        // An ad schedule item is injected on the UI thread; a premium user still sees its card,
        // but its action opens no dialog.
        compose.runOnUiThread { presenter.presenter.resetScheduleItem(ScheduleItem(type = "ad")) }
        user.tapIcon("Part dashboard")
        compose.waitUntil(10_000) { shows("Coach ad label") }
        tap("Coach ad label")
        tap("Coach ad action")
        assertNull(presenter.navigator.dialogState)
    }

    @Test
    fun refreshFindsNothingUnpaidAndRestoresAPurchaseMadeElsewhere() {
        openPremium()
        refresh()
        assertTrue(shows("Premium refresh end message empty"))
        tap("Close label")
        assertNull(presenter.navigator.dialogState)
        assertFalse(premium)

        // An already acknowledged year pass stands for one bought on another device; refresh must
        // find it and show the pass.
        testPurchase("premium_year", acknowledged = true)
        refresh()
        assertTrue(shows("Premium refresh end message has"))
        assertTrue(premium)
        assertTrue(shows("Premium has pass title"))
    }

    @Test
    fun buyingAnOwnedPassOffersItsPlayPage() {
        openPremium()
        // Owned and acknowledged before the buy tap, so billing answers already-owned, and Details
        // starts a VIEW intent for the subscriptions page.
        testPurchase("premium_month", acknowledged = true)
        tap("Premium purchase label")
        compose.waitUntil(10_000) { shows("Billing item already owned message") }
        tap("Details label")
        val page = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://play.google.com/store/account/subscriptions", page.dataString)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun cardPaymentComesBackCancelledAndItsErrorsShowADialog() {
        openPremium()
        tap("Premium acquiring pay")
        val payment = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(777, payment.requestCode)
        assertEquals(presenter.stateHolder.getUser()!!.uid, payment.intent.getStringExtra("extra_order_id"))

        // Delivers a payment result for the started intent on the UI thread, then advances the
        // clock by a second so the app handles it.
        fun result(code: Int, data: Intent?) {
            compose.runOnUiThread { shadowOf(compose.activity).receiveResult(payment.intent, code, data) }
            compose.mainClock.advanceTimeBy(1000)
        }
        result(Activity.RESULT_CANCELED, null)
        assertNull(presenter.navigator.dialogState)
        assertFalse(premium)

        // A non-OK code that carries an exception shows that exception's message in an error
        // dialog. RESULT_OK with empty data still gives no premium and shows the unknown-code
        // message.
        result(500, Intent().putExtra("extra_error", Exception("Card declined")))
        assertTrue(shows("Billing error title") && shows("Card declined"))
        tap("Close label")
        result(Activity.RESULT_OK, Intent())
        assertTrue(shows("Billing unknown code message"))
        assertFalse(premium)
    }

    @Test
    fun anUnpaidUserGetsTheAdSdkAndTheBannerPlace() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val ads = presenter.authController
        // Without premium, the ad SDK is initialised for banners, the banner is attached, and no
        // purchase is being processed.
        assertTrue(ads.initialized && Appodeal.isInitialized(Appodeal.BANNER))
        assertTrue(ads.bannerView!!.isAttachedToWindow)
        assertFalse(presenter.settingsStore.isProcessing.value)
    }
}
