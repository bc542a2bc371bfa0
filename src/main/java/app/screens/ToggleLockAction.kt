/*
 * Click guard: when enabled is false it runs the wrapped onClick, and when true it shows a lock
 * dialog with an animation instead.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class ToggleLockAction(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val host: AppPresenter,
) : Function0<Unit> {
    override fun invoke() {
        if (!enabled) {
            onClick.invoke()
        } else {
            // the lesson is locked: show an info dialog instead
            val presenter = host
            val fragmentActivity = presenter.navigator
            val context = presenter.context
            val title = context.getString(R.string.study_part_disabled_title)
            val message = context.getString(R.string.study_lesson_disabled_text)
            val btnText = context.getString(R.string.close_label)
            // The dialog gets only a cancel label and no done action, so onClick is never reached
            // from it.
            fragmentActivity.setDialog(
                DialogData(title = title, message = message, cancelLabel = btnText, lottieId = R.raw.lock)
            )
        }
        return
    }
}
