package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.ColorValue

internal class ButtonContentWrapper(
	private val primaryText: String,
	private val secondaryText: String,
	private val leadingIcon: ColorValue,
	private val trailingIcon: ColorValue,
	private val onClick: () -> Unit,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// All arguments are passed through unchanged, so click handling stays with the caller.
		LabeledButton(
						mainLabel = primaryText,
						description = secondaryText,
						leadingIcon = leadingIcon,
						trailingIcon = trailingIcon,
						onClick = onClick,
					)
	}
}
