/*
 * Callback that sets the given boolean state to true each time it is called.
 */
package app.screens

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
