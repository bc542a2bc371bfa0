/*
 * Composable lambda whose only content is TopBar, called without arguments.
 */
package app.screens

import androidx.compose.runtime.Composable

private class ScreenContentWrapper2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBar()
    }
}
