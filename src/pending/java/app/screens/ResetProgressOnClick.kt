package app.screens

import app.coach2.AppPresenter
import app.billing.CourseScheduler

class ResetProgressOnClick(private val owner: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Resets by restarting the course through CourseScheduler, passing 3 unchanged.
        CourseScheduler.startCourse(owner.courseModel(), 3)
    }
}
