package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

private class MentorConfirmDialog(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.apply {
            // Only the positive button runs ShowCourseParamsDialog, which disables the mentor. The
            // negative button carries no action.
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_mentor_confirm),
                    text = context.getString(R.string.coach_dialog_no_confirm_text),
                    positiveButtonLabel = context.getString(R.string.disable_label),
                    positiveAction = ShowCourseParamsDialog(owner),
                    negativeButtonLabel = context.getString(R.string.cancel_label),
                ),
            )
        }
    }
}
