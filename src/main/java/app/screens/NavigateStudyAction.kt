/*
 * Selects the STUDY navigation item through the parent screen's navigator.
 */
package app.screens

import app.dialog.LessonType

class NavigateStudyAction(private val parent: LessonScreen) : () -> Unit {
	override fun invoke() {
		parent.presenter.navigator.selectNavItem(LessonType.STUDY)
	}
}
