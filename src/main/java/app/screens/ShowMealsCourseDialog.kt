package app.screens

import app.dialog.CourseSetType
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class ShowMealsCourseDialog(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.apply {
            navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_title),
                    message = context.getString(R.string.coach_course_params_text),
                    cancelLabel = context.getString(R.string.close_label),
                ),
            )

            // Turns off only the water prompt after a meal. If no course is stored nothing is
            // saved, but the dialog and MEALS navigation still happen.
            dialogHost.profile.course
                ?.copy(mealAskWater = false)
                ?.also { dialogHost.saveCourse(it) }

            navigator.navigateTo(CourseSection(CourseSetType.MEAL))
        }
    }
}
