/*
 * Shows DetailsPanel only while the navigator's history is empty.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coach2.AppPresenter

private class EmptyStateCheck(
    private val viewModel: AppPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val currentScreen = viewModel.navigator.currentScreen
        // The check reruns only when currentScreen changes, so a history change on the same screen
        // keeps the cached answer.
        val emptyState = remember(currentScreen) { viewModel.navigator.history.isEmpty() }
        if (emptyState) {
            DetailsPanel()
        }
    }
}
