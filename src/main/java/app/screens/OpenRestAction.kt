package app.screens

import app.dialog.CourseSetType

class OpenRestAction(private val screenData: LessonScreen) : () -> Unit {

    override fun invoke() {
        val presenter = screenData.presenter
        // Pushes a course section built for the REST course set type.
        presenter.navigator.navigateTo(CourseSection(CourseSetType.SLEEP))
    }
}
