package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

private class ShowMealsCourseDialog(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.apply {
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_title),
                    text = context.getString(R.string.coach_course_params_text),
                    negativeButtonLabel = context.getString(R.string.close_label),
                ),
            )

            // Turns off only the meals mentor. If no course is stored nothing is saved, but the
            // dialog and MEALS navigation still happen.
            dialogHost.currentState().course
                ?.copy(isMealsMentorEnabled = false)
                ?.also { dialogHost.saveCourse(it) }

            navigator.navigateTo(CourseSection(CourseSetType.MEAL))
        }
    }
}
