package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class ShowMentorDialogAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // The negative button, with the disable label, runs ShowCourseParamsAction. The positive
        // button has the cancel label and no click action.
        owner.owner.navigator.setDialog(
            DialogData(
                header = owner.owner.context.getString(R.string.coach_course_params_mentor_confirm),
                title = owner.owner.context.getString(R.string.coach_dialog_no_confirm_text),
                negativeButtonText = owner.owner.context.getString(R.string.disable_label),
                onNegativeClick = ShowCourseParamsAction(owner),
                positiveButtonText = owner.owner.context.getString(R.string.cancel_label)
            )
        )
    }
}
