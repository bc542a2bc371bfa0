/*
 * Click callback that selects the STUDY navigation item on the sheet's navigator.
 */
package app.screens

import app.dialog.LessonType

class StudyNavigationAction(private val sheet: LessonScreen) : () -> Unit {

    override fun invoke() {
        sheet.presenter.navigator.selectNavItem(LessonType.STUDY)
    }
}
