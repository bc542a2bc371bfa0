/*
 * Switches the presenter's navigator to the STUDY lesson navigation item.
 */
package app.screens

import app.dialog.LessonType

private class SelectStudyMode(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.navigator.selectNavItem(LessonType.STUDY)
    }
}
