/*
 * Callback that saves a copy of the course with lengthDays set to the given length through
 * courseManager.update.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class SetCourseLength(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Long) -> Unit {
    override fun invoke(length: Long) {
        presenter.courseManager.update(course.copy(lengthDays = length))
    }
}
