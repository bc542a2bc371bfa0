package app.screens

class PassiveDetailsDoneAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // Starts the course first, then navigates back with a null target.
        DateHelper.startCourse(owner.presenter.dialogHost, 7)
        owner.presenter.navigator.backTo(null)
    }
}
