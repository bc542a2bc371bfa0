/*
 * Switch callback that saves a copy of the course in which only waterNotify takes the new value.
 */
package app.screens

import app.coach2.AppPresenter

import ru.mellerex.fat.burner.domain.entities.Course

class CourseSwitchUpdater(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        presenter.dialogHost.saveCourse(course.copy(waterNotify = v))
    }
}
