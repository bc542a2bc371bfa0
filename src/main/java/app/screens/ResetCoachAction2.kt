package app.screens

class ResetCoachAction2(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // The course moves to level 2 first, then the pending screen is cleared.
        owner.presenter.dialogHost.setLevel(2)
        owner.presenter.navigator.setPendingScreen(null)
    }
}
