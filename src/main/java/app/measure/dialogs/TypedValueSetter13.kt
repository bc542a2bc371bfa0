package app.measure.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Writes each passed TextFieldValue into state, replacing the previous value.
 */
internal class TypedValueSetter13(private val state: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) { state.value = value }
}
