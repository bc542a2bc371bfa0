package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Adapts DrawLabeledButton to a stored composable lambda. The two texts and the click handler pass
 * through unchanged, while the colour fields leadingIcon and trailingIcon become the container and
 * content colours.
 */
internal class ButtonContentWrapper(
	private val primaryText: String,
	private val secondaryText: String,
	private val leadingIcon: Color,
	private val trailingIcon: Color,
	private val onClick: () -> Unit,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		DrawLabeledButton(
						primaryText = primaryText,
						secondaryText = secondaryText,
						containerColor = leadingIcon,
						contentColor = trailingIcon,
						onClick = onClick,
					)
	}
}
