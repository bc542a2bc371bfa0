package app.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

/**
 * A screen that keeps the scroll positions of its task and advice rows and may add action buttons
 * to the top bar.
 */
abstract class DescriptionScreenData : ScreenBase() {
    var tasksScroll: ScrollState? = null
    var advicesScroll: ScrollState? = null

    @Composable
    open fun ActionButtons() {
    }
}
