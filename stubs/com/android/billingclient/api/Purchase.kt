// Stand-in for Google Play Billing's Purchase and PurchaseHistoryRecord (not served): read from the purchase JSON.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }

    /**
     * Reads only productId and throws if it is absent; Play Billing also reads a productIds array.
     */
    val skus: ArrayList<String> get() = arrayListOf(json.getString("productId"))

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val purchaseToken: String get() = json.optString("purchaseToken")

    val purchaseState: Int
        get() = when (json.optInt("purchaseState")) {
            0 -> PurchaseState.PURCHASED
            4 -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged")

    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")

    val developerPayload: String get() = json.optString("developerPayload")

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class PurchaseHistoryRecord(val originalJson: String, val signature: String)
