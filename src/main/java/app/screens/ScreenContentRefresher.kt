/*
 * Composable that only draws the filters by calling showFilters.
 */
package app.screens

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentRefresher() {
    showFilters()
}
