package app.screens

import app.coach2.AppPresenter

class ResetProgressOnClick(private val owner: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Resets by restarting the course through CourseScheduler, with its default start and dialog.
        owner.dialogHost.startCourse()
    }
}
