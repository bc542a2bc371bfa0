package app.screens

import app.dialog.CourseSetType

internal class OpenMealsAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        // Opens the course section preset to the meal set type.
        screen.presenter.navigator.navigateTo(CourseSection(CourseSetType.MEAL))
    }
}
