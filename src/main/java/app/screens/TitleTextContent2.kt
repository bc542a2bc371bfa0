/*
 * Composable resolving the lesson's title resource and drawing it in the theme's h6 typography;
 * titleId must be a string resource.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.StudyLesson

class TitleTextContent2(private val label: StudyLesson) {
	@Composable
	operator fun invoke() {
		val text: String = stringResource(id = label.titleId)
		Text(text = text, style = MaterialTheme.typography.h6)
	}
}
