// Stand-in for Play Billing's BillingClient (not served): connects, offers the SKUs asked for, owns only testPurchases; a flow cancels unless a test added the SKU.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import java.text.NumberFormat
import java.util.Currency
import org.json.JSONObject

class BillingClient private constructor(
    private val context: Context,
    private val listener: PurchasesUpdatedListener
) {

    var isReady = false
        private set

    /**
     * Ready at once, reporting OK synchronously on the caller's thread; Play Billing binds to the
     * Play Store service and reports setup later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(billingResult(BillingResponseCode.OK))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return billingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val sku = params.skuDetails.sku
        // Only a purchase a test has added completes the flow; one already acknowledged is owned.
        val owned = testPurchases.map { it.second }.firstOrNull { sku in it.skus }
        // No purchase screen opens: the outcome, posted to the main looper, comes only from
        // testPurchases, while Play Billing shows its own purchase UI.
        Handler(activity.mainLooper).post {
            when {
                owned == null -> listener.onPurchasesUpdated(billingResult(BillingResponseCode.USER_CANCELED, "Purchase of $sku cancelled"), null)
                owned.isAcknowledged -> listener.onPurchasesUpdated(billingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null)
                else -> listener.onPurchasesUpdated(billingResult(BillingResponseCode.OK), mutableListOf(owned))
            }
        }
        return billingResult(BillingResponseCode.OK)
    }

    internal fun skuDetails(params: SkuDetailsParams): SkuDetailsResult {
        if (!isReady) return SkuDetailsResult(billingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val locale = context.resources.configuration.locales[0]
        val currency = runCatching { Currency.getInstance(locale) }.getOrElse { Currency.getInstance("USD") }
        val format = NumberFormat.getCurrencyInstance(locale).also { it.currency = currency }
        // Prices and titles are made up rather than fetched from Play: SKU n of the list costs
        // 0.99 × n in the locale's currency, so the second gives 1,980,000 micros.
        val details = params.skusList.mapIndexed { index, sku ->
            val micros = 990_000L * (index + 1)
            SkuDetails(
                sku = sku,
                type = params.skuType,
                price = format.format(micros / 1E6),
                priceAmountMicros = micros,
                priceCurrencyCode = currency.currencyCode,
                title = sku.replace('_', ' ').replaceFirstChar { it.titlecase(locale) },
                subscriptionPeriod = if (params.skuType == SkuType.SUBS) periodOf(sku) else "",
                introductoryPrice = ""
            )
        }
        return SkuDetailsResult(billingResult(BillingResponseCode.OK), details)
    }

    internal fun purchases(productType: String): List<Purchase>? =
        if (isReady) testPurchases.filter { it.first == productType }.map { it.second } else null

    internal fun acknowledge(params: AcknowledgePurchaseParams): BillingResult {
        if (!isReady) return billingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val index = testPurchases.indexOfFirst { it.second.purchaseToken == params.purchaseToken }
        if (index < 0) return billingResult(BillingResponseCode.ITEM_NOT_OWNED)
        val (type, purchase) = testPurchases[index]
        val json = JSONObject(purchase.originalJson).put("acknowledged", true)
        testPurchases[index] = type to Purchase(json.toString(), purchase.signature)
        return billingResult(BillingResponseCode.OK)
    }

    private fun periodOf(sku: String) = when {
        "half_year" in sku -> "P6M"
        "year" in sku -> "P1Y"
        "quarter" in sku -> "P3M"
        "week" in sku -> "P1W"
        else -> "P1M"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(context, checkNotNull(listener) { "A PurchasesUpdatedListener is required" })
    }

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        /** Owned purchases as (SkuType, Purchase); empty unless a test adds to it. */
        val testPurchases = mutableListOf<Pair<String, Purchase>>()

        fun newBuilder(context: Context) = Builder(context)
    }
}

internal fun billingResult(responseCode: Int, debugMessage: String = ""): BillingResult =
    BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
