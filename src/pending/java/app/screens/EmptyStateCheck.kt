package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.coach2.AppPresenter

private class EmptyStateCheck(
    private val viewModel: AppPresenter,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        val currentScreen = viewModel.navigator.currentScreen
        // The emptiness check is recomputed only when currentScreen changes; back-stack changes
        // alone reuse the cached result.
        val emptyState = remember(currentScreen) { viewModel.navigator.backStack.isEmpty() }
        if (emptyState) {
            DetailsPanel()
        }
    }
}
