/*
 * Text field change handler that stores the new text and sets the submitted flag true on every
 * edit, even when the text is unchanged.
 */
package app.screens

import androidx.compose.runtime.MutableState

internal class TextInputChangeHandler(
	private val textState: MutableState<String>,
	private val submittedState: MutableState<Boolean>,
) : (String) -> Unit {
	override fun invoke(value: String) {
		textState.value = value
					submittedState.value = true
	}
}
