/*
 * Keyboard action handler that drops focus through the FocusManager; the action scope argument is
 * ignored.
 */
package app.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class DismissSheetAction(
	private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
	override fun invoke(scope: KeyboardActionScope) {
		// Passing false asks for a clear that is not forced.
		focusManager.clearFocus(false)
	}
}
