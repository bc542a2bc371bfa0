package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * The header slot above the footer slot.
 */
@Composable
fun SlotPair(headerContent: @Composable () -> Unit, footerContent: @Composable () -> Unit) {
    Column {
        headerContent()
        footerContent()
    }
}
