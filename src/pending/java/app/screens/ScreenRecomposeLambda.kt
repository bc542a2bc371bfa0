/*
 * Restart callback that recomposes TrainingContent with the stored flags, lowest bit set, ignoring
 * the changed argument it receives.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts TrainingContent with the caller's changed flags. */
class ScreenRecomposeLambda(private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TrainingContent(composer, updateChangedFlags(flags or 1))
    }
}
