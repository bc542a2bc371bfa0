package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseFlagChanged(
    private val host: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Saves on each toggle, with only mealNotify replaced in the copy.
        host.dialogHost.saveCourse(course.copy(mealNotify = it))
    }
}
