package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

class CourseWaterToggle(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Saves a copy of the course with only mealAskWater changed.
        presenter.dialogHost.saveCourse(course.copy(mealAskWater = checked))
    }

}
