/*
 * Stored composable lambdas: noDataComposable renders NoDataContent, and itemComposable renders
 * TipsItemContent's progress row.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val noDataComposable: @Composable () -> Unit = {
    NoDataContent()
}

internal val itemComposable: @Composable LazyItemScope.() -> Unit = {
    TipsItemContent(this)
}
