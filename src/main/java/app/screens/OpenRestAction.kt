package app.screens

import app.dialog.CourseSetType

class OpenRestAction(private val screenData: LessonScreen) : () -> Unit {

    override fun invoke() {
        val presenter = screenData.presenter
        // The rest window is set in the SLEEP course section.
        presenter.navigator.navigateTo(CourseSection(CourseSetType.SLEEP))
    }
}
