package app.screens

/**
 * Starts the previous course again with its duration (the last course when none is running).
 */
internal class StartPrevCourseAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() = FinishCourseAction(screen)()
}
