package app.screens

import app.coach2.AppPresenter

import ru.mellerex.fat.burner.domain.entities.Course

class CourseFlagUpdater(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // Persists a copy with only mentorNotify changed; course itself is unmodified.
        presenter.dialogHost.saveCourse(course.copy(mentorNotify = v))
    }
}
