/*
 * Writes each value it receives into the given String state, for use as a change callback.
 */
package app.screens

import androidx.compose.runtime.MutableState

class SetStringStateAction(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
