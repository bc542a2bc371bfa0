package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

class CourseDurationChangeHandler(private val presenter: AppPresenter, private val course: Course) : (Long) -> Unit {
    override fun invoke(l: Long) {
        // Saves a copy of the captured course with only waterInterval replaced.
        presenter.dialogHost.saveCourse(course.copy(waterInterval = l))
    }

}
