package app.screens

class PassiveDetailsDoneAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // Starts the course first, then closes the sheet.
        owner.presenter.dialogHost.startCourse()
        owner.presenter.navigator.setPendingScreen(null)
    }
}
