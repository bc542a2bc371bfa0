package app.screens

import androidx.compose.runtime.Composable
import app.coach2.presenterLocal

/**
 * The content of the bottom sheet: the navigator's pending screen, or nothing without one.
 */
@Composable
fun ContentDialog() {
    presenterLocal.current.navigator.pendingScreen?.Content()
}
