package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts RussianPassSection for the captured title with the caller's changed flags. */
class TextRecomposeLambda(private val title: String, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same flag handling as the training restart, but flags come first here, before composer
        // and title.
        RussianPassSection(updateChangedFlags(flags or 1), composer, title)
    }
}
