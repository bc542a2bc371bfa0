/*
 * Switches the navigator's selected navigation item to the study lesson type.
 */
package app.screens

import app.dialog.LessonType

class OpenStudyAction3(private val screenData: LessonScreen) : () -> Unit {

    override fun invoke() {
        screenData.presenter.navigator.selectNavItem(LessonType.STUDY)
    }
}
