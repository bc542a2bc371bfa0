package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseLongUpdate(private val presenter: AppPresenter, private val course: Course) : (Long) -> Unit {

    override fun invoke(value: Long) {
        // Saves the captured course with measuresInterval set to the given value.
        presenter.dialogHost.saveCourse(course.copy(measuresInterval = value))
    }
}
