// Stand-in for Appodeal's InAppPurchase and its validation callback (not served): a purchase sent for validation.
package com.appodeal.ads.inapp

class InAppPurchase private constructor(val type: Type) {
    var publicKey: String? = null
        private set
    var signature: String? = null
        private set
    var purchaseData: String? = null
        private set
    var purchaseToken: String? = null
        private set
    var purchaseTimestamp = 0L
        private set
    var developerPayload: String? = null
        private set
    var orderId: String? = null
        private set
    var sku: String? = null
        private set
    var price: String? = null
        private set
    var currency: String? = null
        private set

    enum class Type { InApp, Subs }

    class Builder internal constructor(type: Type) {
        private val purchase = InAppPurchase(type)

        fun withPublicKey(publicKey: String?) = apply { purchase.publicKey = publicKey }
        fun withSignature(signature: String?) = apply { purchase.signature = signature }
        fun withPurchaseData(purchaseData: String?) = apply { purchase.purchaseData = purchaseData }
        fun withPurchaseToken(purchaseToken: String?) = apply { purchase.purchaseToken = purchaseToken }
        fun withPurchaseTimestamp(purchaseTimestamp: Long) = apply { purchase.purchaseTimestamp = purchaseTimestamp }
        fun withDeveloperPayload(developerPayload: String?) = apply { purchase.developerPayload = developerPayload }
        fun withOrderId(orderId: String?) = apply { purchase.orderId = orderId }
        fun withSku(sku: String?) = apply { purchase.sku = sku }
        fun withPrice(price: String?) = apply { purchase.price = price }
        fun withCurrency(currency: String?) = apply { purchase.currency = currency }
        fun build() = purchase
    }

    companion object {
        fun newBuilder(type: Type) = Builder(type)
    }
}

fun interface InAppPurchaseValidateCallback {
    fun onInAppPurchaseValidateFail(purchase: InAppPurchase)
}
