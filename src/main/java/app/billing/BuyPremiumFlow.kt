/*
 * Opens the purchase screen for one product once the billing connection is up, and reports any
 * launch code other than OK through the decorator.
 */
package app.billing

import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

internal suspend fun buyPremiumFlow(
    decorator: GooglePlayDecorator,
    activity: ComponentActivity,
    details: SkuDetails
) {
    // If the connection cannot be established, the flow is silently skipped.
    if (decorator.billingUpConnection()) {
        val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        val result = decorator.billingClient.launchBillingFlow(activity, billingFlowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            decorator.showBillingError(result.responseCode)
        }
    }
}
