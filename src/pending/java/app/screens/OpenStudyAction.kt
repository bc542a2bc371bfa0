package app.screens

import app.billing.NavigationDecorator
import app.dialog.LessonType

private class OpenStudyAction(
    private val lessonScreen: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // Switches the navigator to the STUDY item through the decorator.
        NavigationDecorator.selectNavItem(lessonScreen.presenter.navigator, LessonType.STUDY)
    }
}
