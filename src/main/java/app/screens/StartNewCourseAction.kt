package app.screens

/**
 * Drops the current course, so the app offers the course start again, and closes the sheet.
 */
internal class StartNewCourseAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        screen.presenter.dialogHost.resetProfile()
        screen.presenter.navigator.setPendingScreen(null)
    }
}
