/*
 * Opens the market page through the presenter's schedule manager.
 */
package app.screens

class OpenStudyAction2(private val lessonScreen: LessonScreen) : () -> Unit {
    override fun invoke() {
        lessonScreen.presenter.scheduleManager.openMarketPage()
    }
}
