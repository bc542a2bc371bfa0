/*
 * Composable wrapper that renders PurchaseList for the SKU details list; the changedFlags argument
 * is ignored.
 */
package app.screens

import androidx.compose.runtime.Composable
import com.android.billingclient.api.SkuDetails

private class SkuDetailsListContent(private val skus: List<SkuDetails>, @Suppress("UNUSED_PARAMETER") changedFlags: Int) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        PurchaseList(skus)
    }
}
