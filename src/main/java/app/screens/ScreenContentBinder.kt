/*
 * Composable that only renders DetailsPanel and has no parameters or state.
 */
package app.screens

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentBinder() {
    DetailsPanel()
}
