/*
 * Click handler that asks the presenter's scheduleManager to reload.
 */
package app.screens

internal class ReloadAction(
	private val card: LessonScreen,
) : () -> Unit {
	override fun invoke() {
		card.presenter.scheduleManager.reload()
	}
}
