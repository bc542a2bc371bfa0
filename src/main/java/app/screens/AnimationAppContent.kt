/*
 * Shows the navigator's current screen and crossfades to the new screen's Content whenever
 * currentScreen changes.
 */
package app.screens

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import app.coach2.AppPresenter

class AnimationAppContent(private val presenter: AppPresenter) {
    @Composable
    operator fun invoke() {
        val screen = presenter.navigator.currentScreen
        Crossfade(screen, label = "animation_app_content") {
            it.Content()
        }
    }
}
