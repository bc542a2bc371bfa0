/*
 * Shows a purchase in a start-aligned column: an optional caption with the order date, the order
 * id centered in a row, then a 24dp spacer.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import ru.mellerex.fat.burner.domain.entities.PurchaseData
import ru.mellerex.fat.burner.R

@Composable
fun PurchaseDetailsContent(purchaseData: PurchaseData) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // With a null timestamp the caption is skipped and the order row moves to the top.
        purchaseData.timestamp?.let { timestamp ->
            val formatter = presenterLocal.current.formatter.dateFormat
            // The timestamp is converted with toDate and formatted with the presenter's date
            // format, read from the composition local, then placed into the order string.
            val date = formatter.format(timestamp.toDate())
            Text(
                stringResource(R.string.premium_has_pass_order, date),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.caption
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // A null orderId falls back to the promo label, so the row always shows text.
            val orderId = purchaseData.orderId ?: stringResource(R.string.premium_has_pass_promo)
            Text(orderId, style = MaterialTheme.typography.h6)
        }

        Spacer(Modifier.height(24.dp))
    }
}
