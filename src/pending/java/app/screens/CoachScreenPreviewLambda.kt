/*
 * Calls CoachScreenPreview with the stored flags after setting their lowest bit, ignoring the
 * flags passed to invoke.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CoachScreenPreviewLambda(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredFlags: Int) {
        CoachScreenPreview(composer, updateChangedFlags(changed or 1))
    }
}
