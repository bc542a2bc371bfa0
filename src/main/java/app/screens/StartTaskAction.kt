package app.screens

import app.dialog.CourseSetType

/**
 * The first-start task's button: completes the task, closes the sheet and opens the course settings.
 */
internal class StartTaskAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        ResetTaskAction(screen)()
        screen.presenter.navigator.navigateTo(CourseSection(CourseSetType.HOME))
    }
}
