/*
 * Starts the lesson screen's task through the state holder, then clears the pending screen.
 */
package app.screens

private class RemoveTaskAction(
    private val lessonScreen: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        val viewModel = lessonScreen.presenter
        viewModel.stateHolder.startTask(lessonScreen.task)
        viewModel.navigator.setPendingScreen(null)
    }
}
