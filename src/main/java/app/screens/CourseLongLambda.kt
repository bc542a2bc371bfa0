package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseLongLambda(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Long) -> Unit {
    /**
     * Saves a copy of the captured course with only mentorInterval replaced.
     */
    override fun invoke(value: Long) {
        presenter.dialogHost.saveCourse(course.copy(mentorInterval = value))
    }
}
