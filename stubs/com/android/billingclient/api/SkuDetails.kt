// Stand-in for Google Play Billing's SkuDetails (not served): one product as the stand-in BillingClient offers it.
package com.android.billingclient.api

class SkuDetails internal constructor(
    val sku: String,
    val type: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val title: String,
    val subscriptionPeriod: String,
    val introductoryPrice: String
)
