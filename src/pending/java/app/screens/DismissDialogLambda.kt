/*
 * Callback that asks the screen presenter's scheduleManager to dismiss.
 */
package app.screens

class DismissDialogLambda(private val host: LessonScreen) : () -> Unit {
    override fun invoke() {
        host.presenter.scheduleManager.dismiss()
    }
}
