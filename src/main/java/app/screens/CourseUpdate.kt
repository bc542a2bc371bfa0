/*
 * Switch callback that saves a copy of the course with mealOn set to the new value through
 * dialogHost.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

class CourseUpdate(private val owner: AppPresenter, private val course: Course) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        owner.dialogHost.saveCourse(course.copy(mealOn = enabled))
    }
}
