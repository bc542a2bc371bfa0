package app.screens

import app.billing.NavigationDecorator
import app.dialog.LessonType

class NavigateStudyAction(private val parent: LessonScreen) : () -> Unit {
	override fun invoke() {
		// Selects the STUDY tab through the parent screen's presenter navigator.
		NavigationDecorator.selectNavItem(parent.presenter.navigator, LessonType.STUDY)
	}
}
