package app.coach2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.ScreenBase

/**
 * The scroll state lives in the screen object, so a screen reopened from the back stack keeps its
 * scroll position.
 */
@Composable
fun rememberScreenScroll(screenData: ScreenBase): ScrollState =
    remember(screenData) { screenData.primarySheet ?: ScrollState(0).also { screenData.primarySheet = it } }
