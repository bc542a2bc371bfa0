/*
 * Fetches store details for the premium SKUs of one product type, taking the subscription or
 * in-app SKU set from the decorator; a non-OK response or a missing list is reported and yields
 * null.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

internal suspend fun billingQuerySkuDetails(
    decorator: GooglePlayDecorator,
    productType: String
): List<SkuDetails>? {
    val client = decorator.billingClient
    // Any type other than SUBS uses the in-app set.
    val skusSet = if (productType == BillingClient.SkuType.SUBS) {
        decorator.premiumSubSkus
    } else {
        decorator.premiumInAppSkus
    }
    val params = SkuDetailsParams.newBuilder().setSkusList(skusSet).setType(productType).build()
    val result = client.querySkuDetails(params)
    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        decorator.showBillingError(result.billingResult.responseCode)
    } else {
        // A successful response without a details list is reported with code 13
        return result.skuDetailsList?.toList() ?: run {
            decorator.showBillingError(13); null
        }
    }
    // Reached only after the non-OK branch.
    return null
}
