package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CoursePresenterToggleLambda(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    /**
     * Saves a copy of the captured course with only passiveNotify replaced.
     */
    override fun invoke(value: Boolean) {
        presenter.dialogHost.saveCourse(course.copy(passiveNotify = value))
    }
}
