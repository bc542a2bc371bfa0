package app.screens

import androidx.compose.runtime.Composable

/** Restarts RussianPassSection for the captured title. */
class TextRecomposeLambda(private val title: String, private val flags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RussianPassSection(title)
    }
}
