package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseDurationUpdater(
    private val viewModel: AppPresenter,
    private val course: Course,
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        // Saves a copy of the course with only mealInterval changed.
        viewModel.dialogHost
            .saveCourse(course.copy(mealInterval = duration))
    }
}
