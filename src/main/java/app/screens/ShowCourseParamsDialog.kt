package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class ShowCourseParamsDialog(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.apply {
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_title),
                    message = context.getString(R.string.coach_course_params_text),
                    cancelLabel = context.getString(R.string.close_label),
                ),
            )

            // Turns the mentor's confirmation off in the stored course. With no course present the
            // save is skipped, yet the dialog and navigation still happen.
            dialogHost.profile.course
                ?.copy(mentorConfirm = false)
                ?.also { dialogHost.saveCourse(it) }

            navigator.navigateTo(CourseSection(CourseSetType.HOME))
        }
    }
}
