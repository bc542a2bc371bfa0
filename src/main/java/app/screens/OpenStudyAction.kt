/*
 * Click action that switches the presenter's navigator to the STUDY navigation item.
 */
package app.screens

import app.dialog.LessonType

internal class OpenStudyAction(
    private val lessonScreen: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        lessonScreen.presenter.navigator.selectNavItem(LessonType.STUDY)
    }
}
