/*
 * Wraps a LessonHeader call for a fixed plate and index as a Composer function; it sets the lowest
 * bit of the stored flags before passing them on and ignores the flags given to invoke.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.StudyPart

class CoachPlateLambda(
    private val plate: StudyPart,
    private val index: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredFlags: Int) {
        LessonHeader(
            plate,
            index,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
