/*
 * Holds the Appodeal state for one presenter: the app key, an initialized flag, banner and
 * callback slots, and a queue of purchases waiting for validation. AppodealInitTask sets
 * initialized and then calls flushPurchases, which drains the queue into Appodeal's purchase
 * validation. The top-level showInterstitial function shows an interstitial only when rate limits
 * and purchase state allow it. It then stores the caller's callback in interstitialShownCallback,
 * where InterstitialListener reads it.
 */
package app.billing

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import app.coach2.AppPresenter
import app.dialog.PaymentItem
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.appodeal.ads.inapp.InAppPurchase
import java.util.Date
import ru.mellerex.fat.burner.R

class AppodealDecorator(
    val presenter: AppPresenter,
) {
    /**
     * Read from a string resource on first access, so presenter.context must already be a
     * ContextWrapper by then.
     */
    val appKey: String by lazy { context.getString(R.string.appodeal_app_id) }
    var initialized = false
    var bannerView: BannerView? = null
    var interstitialShownCallback: (() -> Unit)? = null
    var rewardedCallback: (() -> Unit)? = null
    /**
     * Purchases added before initialization wait here; flushPurchases removes them in the order
     * they were added.
     */
    val purchaseQueue = ArrayList<PaymentItem>()

    val context: ContextWrapper
        get() = presenter.context as ContextWrapper

    val activity: ComponentActivity?
        get() = presenter.viewHost?.activity

    fun flushPurchases() {
        // While initialized is false, the call does nothing and the queue keeps every item for a
        // later flush.
        if (initialized) {
            while (purchaseQueue.isNotEmpty()) {
                val purchase = purchaseQueue.removeFirst()

                Appodeal.validateInAppPurchase(
                    context,
                    InAppPurchase.newBuilder(if (purchase.type == PaymentItem.PurchaseType.Subs) InAppPurchase.Type.Subs else InAppPurchase.Type.InApp)
                        .withPublicKey(context.getString(R.string.google_play_public_key))
                        .withSignature(purchase.signature)
                        .withPurchaseData(purchase.originalJson)
                        .withPurchaseToken(purchase.purchaseToken)
                        .withPurchaseTimestamp(purchase.purchaseTime)
                        .withDeveloperPayload(purchase.developerPayload)
                        .withOrderId(purchase.orderId)
                        .withSku(purchase.sku)
                        .withPrice(purchase.price)
                        .withCurrency(purchase.priceCurrencyCode)
                        .build(),
                    null
                )
            }
        }
    }
}

fun showInterstitial(
    decorator: AppodealDecorator,
    intervalMillis: Long = 0L,
    callback: InterstitialOfferAction? = null,
) {
    val presenter = decorator.presenter
    // Ads are considered only while isPurchaseDataValid() returns false.
    if (!presenter.settingsStore.presenter.settingsStore.isPurchaseDataValid()) {
        val activity = decorator.activity
        if (activity != null) {
            val currentTime = Date().time
            // Example: intervalMillis 60000, lastCheckTime 10:00:00, now 10:00:30 gives 30000,
            // which is not greater, so nothing is shown; with the default 0, any positive elapsed
            // time passes.
            if ((currentTime - presenter.settingsStore.lastCheckTime) > intervalMillis) {
                // The callback and timestamp are updated only when show returns true, so a failed
                // show does not restart the interval.
                if (Appodeal.show(activity, Appodeal.INTERSTITIAL)) {
                    decorator.interstitialShownCallback = callback
                    presenter.settingsStore.lastCheckTime = currentTime
                }
            }
        }
    }
}
