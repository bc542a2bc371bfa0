package app.screens

/**
 * Shown with no course running: drops the last course too, so the onboarding comes back for a new
 * course, and closes the sheet.
 */
internal class StartNewCourseAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        screen.presenter.dialogHost.resetProfile()
        screen.presenter.navigator.setPendingScreen(null)
    }
}
