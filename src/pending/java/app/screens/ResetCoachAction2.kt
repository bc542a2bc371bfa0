package app.screens

class ResetCoachAction2(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        // The router is updated first, then the pending screen is cleared.
        owner.owner.router.showEmpty(2)
        owner.owner.navigator.setPendingScreen(null)
    }
}
