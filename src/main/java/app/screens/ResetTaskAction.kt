/*
 * Restarts the sheet's task through the state holder, then clears the pending screen.
 */
package app.screens

class ResetTaskAction(private val sheet: LessonScreen) : () -> Unit {

    override fun invoke() {
        sheet.presenter.stateHolder.startTask(sheet.task)
        sheet.presenter.navigator.setPendingScreen(null)
    }
}
