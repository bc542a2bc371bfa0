package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

class CourseToggleAction(private val viewModel: AppPresenter, private val course: Course) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Only mentorConfirm takes the toggle value. All other fields come from the course captured at
        // construction.
        viewModel.dialogHost.saveCourse(course.copy(mentorConfirm = value))
    }
}
