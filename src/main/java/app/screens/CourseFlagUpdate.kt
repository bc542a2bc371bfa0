package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseFlagUpdate(private val viewModel: AppPresenter, private val course: Course) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // Built from the captured course on every call, so only passiveOn differs.
        viewModel.dialogHost.saveCourse(course.copy(passiveOn = flag))
    }
}
