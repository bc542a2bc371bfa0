/*
 * Restarts the screen's task through the state holder, then clears the navigator's pending screen.
 */
package app.screens

class ResetCoachAction(
    private val screen: LessonScreen,
) : () -> Unit {
    override operator fun invoke() {
        with(screen) {
            presenter.stateHolder.startTask(task)
            presenter.navigator.setPendingScreen(null)
        }
    }
}
