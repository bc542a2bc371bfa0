package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

/**
 * Change flag in the course.
 */
class CourseFlagToggle(
    private val presenter: AppPresenter,
    private val course: Course,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // Saves a copy with only waterOn changed; other fields keep the values captured
        // when this toggle was built.
        presenter.dialogHost.saveCourse(
            course.copy(
                waterOn = flag,
            ),
        )
    }
}
