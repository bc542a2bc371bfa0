package app.screens

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.billing.buyPremiumFlow
import app.coach2.AppPresenter
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch

/**
 * Starts a premium purchase for the SKU at selectedIndex. It records the purchase in analytics,
 * marks billing busy and runs buyPremiumFlow in the activity's lifecycle scope.
 */
class PurchaseSkuAction(private val viewModel: AppPresenter, private val skus: List<SkuDetails>, private val selectedIndex: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        val billing = viewModel.scheduleManager
        val index = selectedIndex.value
        // Reading the SKU happens before the activity check, so an index outside skus throws even
        // when no activity is attached.
        val details = skus[index]
        val activity: ComponentActivity? = billing.activity
        // With no activity, nothing is tracked, isBusy stays unchanged and no purchase starts.
        if (activity != null) {
            billing.presenter.analytics.trackPurchase(details)
            billing.isBusy = true
            // lifecycleScope cancels the flow if the activity is destroyed.
            activity.lifecycleScope.launch { buyPremiumFlow(billing, activity, details) }
        }
    }
}
