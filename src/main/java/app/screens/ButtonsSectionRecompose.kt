/*
 * Composable wrapper whose invocation simply renders the lesson screen's meal content.
 */
package app.screens

import androidx.compose.runtime.Composable

class ButtonsSectionRecompose(
	private val executed: Int,
	private val context: LessonScreen
) {
	@Composable
	operator fun invoke() {
		context.mealContent()
	}
}
