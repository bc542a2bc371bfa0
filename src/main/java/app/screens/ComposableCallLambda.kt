package app.screens

import androidx.compose.runtime.Composable

class ComposableCallLambda(
    private val text: String,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val extraFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text and flag are passed through to filterChip unchanged.
        filterChip(text, enabled)
    }
}
