/*
 * Wraps a StudyPart as description screen data, titling it from the part's string resource id and
 * rendering it with StudyPartScreen.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.StudyPart

internal class DataComposable(
	val data: StudyPart,
) : DescriptionScreenData() {
	@Composable
	override fun title(): String = data.titleId.run {
		stringResource(this)
	}

	@Composable
	override fun Content() {
		StudyPartScreen(this)
	}
}
