/*
 * Adapts a Boolean callback into a course save: each call copies the captured course, keeps its
 * first ten values, and hands the copy to the presenter's dialogHost.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

/** Replaces the eleventh value of the course and saves it. */
class CourseUpdateLambda(private val host: AppPresenter, private val course: Course) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The captured course is never changed, so calling with true and then false saves two
        // copies that both start from the original course.
        host.dialogHost.saveCourse(
            course.copy(
                course.component1(),
                course.component2(),
                course.component3(),
                course.component4(),
                course.component5(),
                course.component6(),
                course.component7(),
                course.component8(),
                course.component9(),
                course.component10(),
                p1,
            )
        )
    }
}
