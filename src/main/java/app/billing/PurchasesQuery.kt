/*
 * Suspends on the billing client's current-purchases query for one product type, returning the
 * list, or null after the error code is shown when the response is not OK.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun billingQueryPurchases(
    decorator: GooglePlayDecorator,
    productType: String
): List<Purchase>? {
    // The product type picks in-app or subscription purchases.
    val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
    val result = decorator.billingClient.queryPurchasesAsync(params)
    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        decorator.showBillingError(result.billingResult.responseCode); return null
    }
    return result.purchasesList
}
