package app.screens

/**
 * The second mentor hint's button: moves the course to level 3, completes the task and closes the sheet.
 */
internal class MentorSecondDoneAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        screen.presenter.dialogHost.setLevel(3)
        ResetTaskAction(screen)()
    }
}
