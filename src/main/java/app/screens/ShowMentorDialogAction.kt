package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class ShowMentorDialogAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // The done button, with the disable label, runs ShowCourseParamsAction. The cancel button
        // has no click action.
        owner.presenter.navigator.setDialog(
            DialogData(
                title = owner.presenter.context.getString(R.string.coach_course_params_mentor_confirm),
                message = owner.presenter.context.getString(R.string.coach_dialog_no_confirm_text),
                doneLabel = owner.presenter.context.getString(R.string.disable_label),
                doneAction = ShowCourseParamsAction(owner),
                cancelLabel = owner.presenter.context.getString(R.string.cancel_label)
            )
        )
    }
}
