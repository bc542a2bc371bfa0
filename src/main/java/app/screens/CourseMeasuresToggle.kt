package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

class CourseMeasuresToggle(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Saves a copy of the course with only measuresOn changed.
        presenter.dialogHost.saveCourse(course.copy(measuresOn = checked))
    }

}
