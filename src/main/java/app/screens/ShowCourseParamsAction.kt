package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

/**
 * Shows a close-only dialog about course parameters, clears the mentorConfirm flag, then opens
 * the course info section.
 */
class ShowCourseParamsAction(
    val coachScreen: LessonScreen
) : () -> Unit {
    override fun invoke() {
        with(coachScreen.presenter) {
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_title),
                    message = context.getString(R.string.coach_course_params_text),
                    cancelLabel = context.getString(R.string.close_label)))
            // Does nothing when there is no course state. Otherwise only mentorConfirm changes.
            coachScreen.presenter
                .dialogHost.profile.course?.let { course ->
                    coachScreen.presenter.dialogHost.saveCourse(course.copy(mentorConfirm = false))
                }
        }
        coachScreen.presenter.navigator
            .navigateTo(CourseSection(CourseSetType.HOME))
    }
}
