/*
 * Long-valued callback that sends dialogHost a copy of the captured course with unit set to the
 * incoming value.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseChangeHandler(private val p: AppPresenter, private val course: Course) : (Long) -> Unit {
    override fun invoke(months: Long) = p.dialogHost.updateCourse(course.copy(unit = months))
}
