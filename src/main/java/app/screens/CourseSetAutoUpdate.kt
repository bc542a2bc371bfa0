package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseSetAutoUpdate(private val presenter: AppPresenter, private val course: Course) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // Saves the captured course with only mentorOn replaced by the flag.
        presenter.dialogHost.saveCourse(course.copy(mentorOn = flag))
    }
}
