package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

/**
 * Shows a close-only dialog about course parameters, clears the showParamsInfo flag, then opens
 * the course info section.
 */
class ShowCourseParamsAction(
    val coachScreen: TaskCoachCard
) : () -> Unit {
    override fun invoke() {
        with(coachScreen.presenter) {
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_title),
                    text = context.getString(R.string.coach_course_params_text),
                    positive = null, negative = null,
                    neutral = context.getString(R.string.close_label)))
            // Does nothing when there is no course state. Otherwise only showParamsInfo changes.
            coachScreen.presenter
                .dialogHost.state.course?.let { course ->
                    coachScreen.presenter.dialogHost.setState(course.copy(showParamsInfo = false))
                }
        }
        coachScreen.presenter.navigator
            .navigateTo(CourseSection(CourseSetType.HOME))
    }
}
