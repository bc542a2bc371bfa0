package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

private class ShowCourseParamsDialog(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.apply {
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_title),
                    text = context.getString(R.string.coach_course_params_text),
                    negativeButtonLabel = context.getString(R.string.close_label),
                ),
            )

            // Turns the mentor off in the stored course. With no course present the save is
            // skipped, yet the dialog and navigation still happen.
            dialogHost.currentState().course
                ?.copy(isMentorEnabled = false)
                ?.also { dialogHost.saveCourse(it) }

            navigator.navigateTo(CourseSection(CourseSetType.HOME))
        }
    }
}
