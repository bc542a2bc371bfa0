package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

private class CourseDurationUpdater(
    private val viewModel: AppPresenter,
    private val course: Course,
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        // Saves a copy of the course with only durationDays changed.
        viewModel.dialogHost
            .saveCourse(course.copy(durationDays = duration))
    }
}
