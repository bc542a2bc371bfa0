/*
 * Asks for confirmation through a dialog whose disable button runs ShowCourseParamsDialog for the
 * same owner screen.
 */
package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class MentorConfirmDialog(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.apply {
            // Invoking only sets the dialog; the course change happens in the done action.
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_mentor_confirm),
                    message = context.getString(R.string.coach_dialog_no_confirm_text),
                    doneLabel = context.getString(R.string.disable_label),
                    doneAction = ShowCourseParamsDialog(owner),
                    cancelLabel = context.getString(R.string.cancel_label),
                ),
            )
        }
    }
}
