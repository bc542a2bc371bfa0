/*
 * Handles a tap on a study part: a locked part shows a lock dialog, disabled study opens the
 * premium dialog, and otherwise the tap is logged and the part opened.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.content.StudyPart
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class StudyPartClickAction(
    private val locked: Boolean,
    private val host: AppPresenter,
    private val part: StudyPart,
    private val studyDisabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Checked first, so a lock wins over disabled study.
        if (locked) {
            val navigator = host.navigator
            val context = host.context
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.study_part_disabled_title),
                    message = context.getString(R.string.study_part_disabled_text),
                    cancelLabel = context.getString(R.string.close_label),
                    lottieId = R.raw.lock,
                )
            )
        } else if (studyDisabled.value) {
            // studyDisabled is read at tap time, not when the action is built.
            host.navigator.showPremiumDialog(false)
        } else {
            // The event value is built from the level, so level 2 gives level_2.
            host.analytics.logEvent("study_part", "level_" + part.level)
            host.navigator.navigateTo(DataComposable(part))
        }
    }
}
