/*
 * Draws a full-width padded row with an h6 title, an optional caption beneath it and a trailing
 * arrow icon, and dims the caption and icon to medium content alpha. The text column takes weight
 * 1f, so it fills all width left after the 8 dp spacer and the icon, which pushes the arrow to the
 * row's end.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LabeledRow(
	private val text: String,
	private val changed: Int,
	private val subtitle: String?
) : @Composable () -> Unit {
	/**
	 * The captured changed value is unused here.
	 */
	@Composable
	override fun invoke() {
		Row(
			modifier = Modifier.fillMaxWidth()
				.padding(16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Column(modifier = Modifier.weight(1f)) {
				Text(text, style = MaterialTheme.typography.h6)
				// When subtitle is null, neither the caption nor its alpha provider is emitted, so
				// the column holds only the title.
				subtitle?.let {
					CompositionLocalProvider(
						LocalContentAlpha provides ContentAlpha.medium
					) {
						Text(it, style = MaterialTheme.typography.caption)
					}
				}
			}
			Spacer(Modifier.width(8.dp))
			CompositionLocalProvider(
				LocalContentAlpha provides ContentAlpha.medium
			) {
				ArrowIconLambdas.lambdaArrowIcon2()
			}
		}
	}
}
