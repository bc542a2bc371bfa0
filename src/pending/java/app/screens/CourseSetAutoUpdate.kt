package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

private class CourseSetAutoUpdate(private val presenter: AppPresenter, private val course: Course) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // Saves the captured course with only isAutoUpdateEnabled replaced by the flag.
        presenter.dialogHost.saveCourse(course.copy(isAutoUpdateEnabled = flag))
    }
}
