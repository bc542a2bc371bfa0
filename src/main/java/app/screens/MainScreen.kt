package app.screens

import androidx.compose.material.BottomNavigation
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.coach2.presenterLocal
import ru.mellerex.fat.burner.R

/**
 * The main app screen: the top bar, the current screen and the tab bar.
 */
@Composable
fun MainScreen() {
    val presenter = presenterLocal.current
    Scaffold(
        topBar = ComposableSingletons.bodyLambda,
        bottomBar = {
            BottomNavigation(backgroundColor = colorResource(R.color.navBar)) {
                BottomNavigationContent(presenter)(this)
            }
        },
    ) { innerPadding ->
        ScreenScaffoldContent(innerPadding, presenter)
    }
}
