package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The id of the card-paid pass, in the same style as a Google Play order id.
 */
@Composable
fun PremiumPassHintValue(passType: String) {
    Text(passType, style = MaterialTheme.typography.h6)
}
