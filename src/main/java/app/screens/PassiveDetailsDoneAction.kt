package app.screens

class PassiveDetailsDoneAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // Starts the course first, then navigates back.
        owner.presenter.dialogHost.startCourse()
        owner.presenter.navigator.goBack()
    }
}
