/*
 * Composable callback that renders the owning LessonScreen's premiumContent when invoked.
 */
package app.screens

import androidx.compose.runtime.Composable

class LessonScreenContent(private val owner: LessonScreen, private val changed: Int) :
	@Composable () -> Unit {
	@Composable
	override fun invoke() {
		owner.premiumContent()
	}
}
