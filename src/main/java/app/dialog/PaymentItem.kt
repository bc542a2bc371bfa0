package app.dialog

/**
 * A completed payment waiting to be validated by the ad SDK.
 */
data class PaymentItem(
    val type: PurchaseType,
    val sku: String,
    val price: String,
    val priceCurrencyCode: String,
    val orderId: String?,
    val purchaseTime: Long,
    val signature: String?,
    val originalJson: String?,
    val purchaseToken: String?,
    val developerPayload: String?
) {
    enum class PurchaseType { InApp, Subs }
}
