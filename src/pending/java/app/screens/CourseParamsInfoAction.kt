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
            cancelText = context.getString(R.string.close_label)
        )
        // The dialog is set before the course update and navigation below.
        navigator.setDialog(dialog)

        val host = presenter.dialogHost
        // With no course in the profile the hint flag is not saved, but navigation still happens.
        host.getProfile().course?.let {
            host.saveCourse(it.copy(showParamsHint = false))
        }
        presenter.navigator.navigateTo(
            CourseSection(type = CourseSetType.HOME)
        )
    }
}
