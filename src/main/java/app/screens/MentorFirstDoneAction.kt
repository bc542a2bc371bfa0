package app.screens

/**
 * The first mentor hint's button: moves the course to level 2, completes the task and closes the sheet.
 */
internal class MentorFirstDoneAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        screen.presenter.dialogHost.setLevel(2)
        ResetTaskAction(screen)()
    }
}
