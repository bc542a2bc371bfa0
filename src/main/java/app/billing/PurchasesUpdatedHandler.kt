/*
 * Receives Play Billing purchase updates and passes them to the GooglePlayDecorator. A successful
 * result with a purchase list is processed by handleBillingPurchases on Dispatchers.IO in the
 * presenter's viewModelScope.
 */
package app.billing

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchasesUpdatedHandler(private val decorator: GooglePlayDecorator) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Any non-OK code, user cancellation included, goes to showBillingError; an OK result with
        // a null list does nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.let {
                decorator.presenter.viewModelScope.launch(
                    Dispatchers.IO) {
                    with(decorator) { purchases.handleBillingPurchases() }
                }
            }
        } else {
            decorator.showBillingError(billingResult.responseCode)
        }
    }
}
