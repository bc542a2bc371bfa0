/*
 * Connects to Google Play Billing and reads product details and purchases. It acknowledges new
 * purchases, queues them as payment items with the auth controller, and keeps the newest premium
 * purchase in the settings store. checkPremiumHistory drives the full path: connect, cache the
 * in-app and subscription SKU details, query purchase history, query current purchases, then
 * process them in handleBillingPurchases. SKU details, purchase data and the loading flag are
 * shared through presenter.settingsStore. Any query must follow a successful billingUpConnection,
 * and each step returns null to abort the rest when a query fails.
 */
package app.billing

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Timestamp
import app.coach2.AppPresenter
import app.dialog.DialogData
import app.dialog.PaymentItem
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.PurchaseData

class GooglePlayDecorator(
    val presenter: AppPresenter,
) {

    var isBusy = false

    /**
     * Recomputed on every access; the cast throws ClassCastException if the presenter's context is
     * not a ContextWrapper.
     */
    val contextWrapper: ContextWrapper get() = presenter.context as ContextWrapper

    val packageName by lazy { contextWrapper.packageName }

    val reviewManager by lazy { ReviewManagerFactory.create(contextWrapper) }

    val appUpdateManager by lazy { AppUpdateManagerFactory.create(contextWrapper) }

    /**
     * Read from resources once, on first use; together with premiumSubSkus it decides which
     * purchases count as premium in handleBillingPurchases.
     */
    val premiumInAppSkus by lazy {
        contextWrapper.resources.getStringArray(R.array.google_play_premium_inapps).toList()
    }

    val premiumSubSkus by lazy {
        contextWrapper.resources.getStringArray(R.array.google_play_premium_subs).toList()
    }

    /**
     * Built once; purchase updates from the Play flow go to PurchasesUpdatedHandler, which gets
     * this decorator.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(contextWrapper)
            .setListener(PurchasesUpdatedHandler(this@GooglePlayDecorator))
            .enablePendingPurchases()
            .build()
    }

    /**
     * Null when there is no view host, in which case openMarketPage does nothing.
     */
    val activity: ComponentActivity? get() = presenter.viewHost?.activity

    /**
     * A ready client resumes at once with OK; otherwise BillingSetupListener gets the
     * continuation, and the call resumes with the code it delivers. Any code other than OK first
     * goes through showBillingError, then the function returns false.
     */
    suspend fun billingUpConnection(): Boolean = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Int> { continuation ->
            if (billingClient.isReady) continuation.resume(BillingResponseCode.OK)
            else billingClient.startConnection(BillingSetupListener(continuation))
        }.also { resultCode ->
            if (resultCode != BillingResponseCode.OK) showBillingError(resultCode)
        } == BillingResponseCode.OK
    }

    // The pair holds the in-app details first and the subscription details second.
    suspend fun billingGetPurchasesPair(): Pair<List<SkuDetails>, List<SkuDetails>>? {
        // Subscriptions are queried before in-apps, yet the pair puts in-apps first; a null from
        // either query returns null and leaves the cached skuPairs unchanged.
        val subs = withContext(Dispatchers.IO) { billingQuerySkuDetails(decorator = this@GooglePlayDecorator, productType = BillingClient.SkuType.SUBS) }
            ?: return null
        val inApps = withContext(Dispatchers.IO) { billingQuerySkuDetails(decorator = this@GooglePlayDecorator, productType = BillingClient.SkuType.INAPP) }
            ?: return null
        // The cache written here is what handleBillingPurchases searches when it prices a
        // purchase.
        return (inApps to subs)
            .also { presenter.settingsStore.skuPairs.value = it }
    }

    /**
     * with makes this the package name, so both URIs below embed it.
     */
    fun openMarketPage(): Unit = with(packageName) {
        activity?.also {
            try {
                it.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$this")
                    )
                )
            } catch (e: Exception) {
                // Any exception from the store URI, for example no app to handle the market
                // scheme, falls back to the web page; a failure here is not caught.
                it.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$this")
                    )
                )
            }
        }
    }

    /**
     * Only the last schedule item of type "info_update" is moved to now; if none exists, nothing
     * happens.
     */
    fun updateInfoTimestamp() {
        presenter.stateHolder.getSchedule().findLast { it.type == "info_update" }
            ?.also { presenter.presenter.rescheduleItem(it, Timestamp.now()) }
    }

    /**
     * isLoaded works as a busy flag for the whole run and is reset on both the failed-connection
     * exit and normal completion.
     */
    fun checkPremiumHistory(inform: Boolean) {
        presenter.viewModelScope.launch(Dispatchers.IO) {
            presenter.settingsStore.isLoaded.value = true
            if (!billingUpConnection()) {
                presenter.settingsStore.isLoaded.value = false
                return@launch
            }
            // The returned pair is ignored; the call only refreshes the cached SKU details.
            billingGetPurchasesPair()
            val purchaseData = fetchPurchaseData()
            // The summary dialog appears only when asked for and no other dialog is showing; its
            // text depends on whether a premium purchase was found.
            if (inform && presenter.navigator.dialogState == null) {
                presenter.navigator.setDialog(
                    DialogData(
                        title = contextWrapper.getString(R.string.premium_refresh_end_title),
                        message = contextWrapper.getString(
                            if (purchaseData == null) R.string.premium_refresh_end_message_empty
                            else R.string.premium_refresh_end_message_has
                        ),
                        doneLabel = contextWrapper.getString(R.string.close_label)
                    )
                )
            }
            presenter.settingsStore.isLoaded.value = false
        }
    }

    fun showBillingError(resultCode: Int) {
        // A var, because the ITEM_ALREADY_OWNED branch replaces it with a copy that adds a details
        // button.
        var defaultDialog = DialogData(
            title = contextWrapper.getString(R.string.billing_error_title),
            doneLabel = contextWrapper.getString(R.string.close_label)
        )
        val messageRes = when (resultCode) {
            // Timeouts and user cancellations end here without showing any dialog.
            BillingResponseCode.SERVICE_TIMEOUT -> return
            BillingResponseCode.USER_CANCELED -> return
            BillingResponseCode.SERVICE_DISCONNECTED -> R.string.billing_SERVICE_DISCONNECTED_message
            BillingResponseCode.SERVICE_UNAVAILABLE -> R.string.billing_SERVICE_UNAVAILABLE_message
            BillingResponseCode.BILLING_UNAVAILABLE -> R.string.billing_BILLING_UNAVAILABLE_message
            BillingResponseCode.ITEM_UNAVAILABLE -> R.string.billing_ITEM_UNAVAILABLE_message
            BillingResponseCode.DEVELOPER_ERROR -> R.string.billing_DEVELOPER_ERROR_message
            BillingResponseCode.ERROR -> R.string.billing_ERROR_message
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                defaultDialog = defaultDialog.copy(
                    extLabel = contextWrapper.getString(R.string.details_label),
                    extAction = GotoAccountPageRef(this@GooglePlayDecorator)
                )
                R.string.billing_ITEM_ALREADY_OWNED_message
            }
            BillingResponseCode.ITEM_NOT_OWNED -> R.string.billing_ITEM_NOT_OWNED_message
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> R.string.billing_FEATURE_NOT_SUPPORTED_message
            // App-specific code for missing SKU details
            13 -> {
                presenter.analytics.logError(Exception("No sku details data."))
                R.string.billing_NO_SKU_message
            }
            else -> {
                // Codes not listed above are logged with their value, e.g. code 99 logs "Billing
                // unknown error. Code: 99", and a generic message is shown.
                presenter.analytics.logError(Exception("Billing unknown error. Code: $resultCode"))
                R.string.billing_UNKNOWN_CODE_message
            }
        }
        presenter.navigator.setDialog(
            defaultDialog.copy(
                message = contextWrapper.getString(messageRes)
            )
        )
    }

    /**
     * The two history queries serve only as gates: their results are discarded, but a null from
     * either one stops the fetch before current purchases are read.
     */
    private suspend fun fetchPurchaseData(): PurchaseData? {
        withContext(Dispatchers.IO) {
            billingQueryPurchaseHistory(
                decorator = this@GooglePlayDecorator,
                productType = BillingClient.SkuType.SUBS
            )
        } ?: return null
        withContext(Dispatchers.IO) {
            billingQueryPurchaseHistory(
                decorator = this@GooglePlayDecorator,
                productType = BillingClient.SkuType.INAPP
            )
        } ?: return null
        return billingGetPurchases()
    }

    /**
     * Subscriptions and in-apps are merged into one list; if either query returns null, the
     * function returns null and purchaseData is left unchanged.
     */
    suspend fun billingGetPurchases(): PurchaseData? {
        val subs = withContext(Dispatchers.IO) { billingQueryPurchases(decorator = this@GooglePlayDecorator, productType = BillingClient.SkuType.SUBS) }
            ?: return null
        val inApps = withContext(Dispatchers.IO) { billingQueryPurchases(decorator = this@GooglePlayDecorator, productType = BillingClient.SkuType.INAPP) }
            ?: return null
        return (subs + inApps).handleBillingPurchases()
    }

    /**
     * Keeps only PURCHASED items and orders them newest first. Each unacknowledged one is
     * acknowledged and queued as payment items, while acknowledged ones skip that step. The result
     * is the first purchase owning any premium SKU, so the newest premium purchase wins.
     */
    suspend fun List<Purchase>.handleBillingPurchases(): PurchaseData? =
        filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .sortedWith(PurchaseTimeComparator())
            .onEach { purchase ->
                if (!purchase.isAcknowledged) {
                    // If the connection or the acknowledgement fails, this purchase is not queued,
                    // but it can still be chosen as the premium purchase below.
                    if (!billingUpConnection()) return@onEach
                    if (billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                .build()
                        ).responseCode != BillingResponseCode.OK
                    ) return@onEach

                    // The SKU cache is refilled only when both lists are empty, so a later lookup
                    // has details to match.
                    if (presenter.settingsStore.getSkuPairs().run { first.isEmpty() && second.isEmpty() }) billingGetPurchasesPair()

                    val skuPairs = presenter.settingsStore.getSkuPairs()

                    // Each SKU is matched against the in-app details first, then the subscription
                    // details. A SKU with no details produces no payment item, and each item found
                    // is queued and flushed at once.
                    purchase.skus.forEach { sku ->
                        val skuDetails = skuPairs.first.firstOrNull { it.sku == sku }
                            ?: skuPairs.second.firstOrNull { it.sku == sku }
                        if (skuDetails != null) PaymentItem(
                            type = if (skuDetails.type == BillingClient.SkuType.INAPP) PaymentItem.PurchaseType.InApp else PaymentItem.PurchaseType.Subs,
                            sku = sku,
                            price = skuDetails.price,
                            priceCurrencyCode = skuDetails.priceCurrencyCode,
                            orderId = purchase.orderId,
                            purchaseTime = purchase.purchaseTime,
                            signature = purchase.signature,
                            originalJson = purchase.originalJson,
                            purchaseToken = purchase.purchaseToken,
                            developerPayload = purchase.developerPayload
                        )
                            .also { presenter.authController.purchaseQueue.add(it); presenter.authController.flushPurchases() }
                    }
                }
            }
            .firstNotNullOfOrNull { purchased ->
                purchased.skus.firstOrNull { it in premiumSubSkus + premiumInAppSkus }
                    ?.let { sku -> purchased.run { PurchaseData(sku, orderId, Timestamp(Date(purchaseTime)), isAutoRenewing, purchaseToken, signature) } }
            }.also {
                // Assigned only when the value differs; a null result, meaning no premium
                // purchase, clears a stored one.
                if (presenter.settingsStore.purchaseData.value != it) presenter.settingsStore.purchaseData.value = it
            }

    // Newest purchases first
    private class PurchaseTimeComparator : Comparator<Purchase> {

        /**
         * The arguments are swapped to sort in descending order: for times 100 and 200,
         * compareValues(200, 100) is positive, so the purchase at 200 sorts first; a null purchase
         * sorts last.
         */
        override fun compare(o1: Purchase?, o2: Purchase?): Int =
            compareValues(o2?.purchaseTime, o1?.purchaseTime)
    }
}
