/*
 * Shows a lesson type's title, read from its string resource, on a single line.
 */
package app.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.dialog.LessonType

class LessonTypeTitle(private val type: LessonType) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Because maxLines is 1 and overflow is Ellipsis, a title wider than the space is cut and
		// ends with an ellipsis.
		Text(
			stringResource(type.titleRes),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1
		)
	}
}
