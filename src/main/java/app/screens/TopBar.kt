package app.screens

import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import app.coach2.presenterLocal

/**
 * The app bar: back arrow, title and actions of the current screen on the toolbar surface.
 */
@Composable
fun TopBar() {
    val presenter = presenterLocal.current
    Surface(color = MaterialTheme.colors.primarySurface, elevation = AppBarDefaults.TopAppBarElevation) {
        CoachTopBarLambda(presenter)()
    }
}
