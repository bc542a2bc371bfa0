/*
 * Suspends on the billing client's purchase-history query for one product type, returning the
 * records, or null after a failed response code is reported through the decorator.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory

internal suspend fun billingQueryPurchaseHistory(
    decorator: GooglePlayDecorator,
    productType: String
): List<PurchaseHistoryRecord>? {
    val params = QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build()
    val result = decorator.billingClient.queryPurchaseHistory(params)
    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        decorator.showBillingError(result.billingResult.responseCode); return null
    }
    // This list can itself be null on an OK response, so callers must handle both null cases.
    return result.purchaseHistoryRecordList
}
