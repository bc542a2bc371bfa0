/*
 * Click callback that flips the boolean state on each call.
 */
package app.screens

import androidx.compose.runtime.MutableState

class ToggleBooleanState(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
