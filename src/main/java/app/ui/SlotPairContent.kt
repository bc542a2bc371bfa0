/*
 * Packages a header and footer composable into a no-argument composable that hands both to
 * SlotPair.
 */
package app.ui

import androidx.compose.runtime.Composable

class SlotPairContent(val headerContent: @Composable () -> Unit, val footerContent: @Composable () -> Unit, val changedFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SlotPair(headerContent, footerContent)
    }
}
