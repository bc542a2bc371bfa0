/*
 * Private composable that shows OwnedPassSection for the given Play Billing SKU details and
 * purchase data.
 */
package app.screens

import com.android.billingclient.api.SkuDetails
import androidx.compose.runtime.Composable
import ru.mellerex.fat.burner.domain.entities.PurchaseData

@Composable
private fun PurchaseContent(skuDetails: List<SkuDetails>, purchaseData: PurchaseData) {
    OwnedPassSection(skuDetails, purchaseData)
}
