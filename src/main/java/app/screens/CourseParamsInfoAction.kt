/*
 * Handles a tap on the course params info action. It shows a closable dialog with the course
 * params title and text, then turns the mentor off on the profile's course, then navigates to the
 * home course section. The dialog is set before navigating, and the course is saved between those
 * two steps.
 */
package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class CourseParamsInfoAction(private val lessonScreen: LessonScreen) : () -> Unit {

    override fun invoke() {
        val presenter = lessonScreen.presenter
        val navigator = presenter.navigator
        val context = presenter.context

        val dialog = DialogData(
            title = context.getString(R.string.coach_course_params_title),
            message = context.getString(
                R.string.coach_course_params_text
            ),
            cancelLabel = context.getString(R.string.close_label)
        )
        navigator.setDialog(dialog)

        val host = presenter.dialogHost
        // With no course in the profile the mentor switch is not saved, but navigation still happens.
        host.profile.course?.let {
            host.saveCourse(it.copy(mentorOn = false))
        }
        presenter.navigator.navigateTo(
            CourseSection(section = CourseSetType.HOME)
        )
    }
}
