/*
 * Restarts the card's task through the state holder, then clears the pending screen.
 */
package app.screens

class ResetTaskAction2(
    private val card: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        card.presenter.stateHolder.startTask(card.task)
        card.presenter.navigator.setPendingScreen(null)
    }
}
