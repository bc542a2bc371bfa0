/*
 * Clears the navigator's dialog and then its pending screen by setting both to null.
 */
package app.screens

class ClearSessionAction(private val owner: LessonScreen) : () -> Unit {
	override fun invoke() {
		owner.presenter.navigator.setDialog(null)
		owner.presenter.navigator.setPendingScreen(null)
	}
}
