/*
 * Opens a passive wake-up dialog on the lesson screen's navigator, with a close label and a done
 * button wired to ApplySleepShift.
 */
package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class PassiveWakeupDialogAction(
    val coachState: LessonScreen,
) : Function0<Unit> {
    override fun invoke() {
        val host = coachState.presenter.navigator
        val context = coachState.presenter.context
        val title = context.getString(R.string.coach_dialog_passive_wakeup_title)
        val message = context.getString(R.string.coach_dialog_passive_wakeup_text)
        val btnText = context.getString(R.string.coach_passive_wakeup)
        val closeText = context.getString(R.string.close_label)
        // ApplySleepShift is only handed over as the done action; this handler does not run it.
        host.setDialog(
            DialogData(title, message, doneLabel = btnText, doneAction = ApplySleepShift(coachState), cancelLabel = closeText)
        )
        return
    }
}
