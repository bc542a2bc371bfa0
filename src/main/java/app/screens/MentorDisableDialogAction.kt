/*
 * Opens a confirmation dialog about switching the mentor off. Its texts come from string
 * resources, and confirming runs CourseParamsInfoAction for the same screen.
 */
package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class MentorDisableDialogAction(private val screen: LessonScreen) : () -> Unit {
    
    override fun invoke() {
        val presenter = screen.presenter
        val navigator = presenter.navigator
        val context = presenter.context
        val title = context.getString(R.string.coach_course_params_mentor_on)
        val message = context.getString(R.string.coach_dialog_no_mentor_text)
        val cancelLabel = context.getString(R.string.cancel_label)
        val doneLabel = context.getString(R.string.disable_label)
        // Only a cancel label is given, with no cancel action.
        val dialogData = DialogData(
            title = title,
            message = message,
            doneLabel = doneLabel,
            doneAction = CourseParamsInfoAction(screen),
            cancelLabel = cancelLabel
        )
        navigator.setDialog(dialogData)
        // The pending screen is cleared in the same call, right after the dialog is set.
        presenter.navigator.setPendingScreen(null)
    }
}
