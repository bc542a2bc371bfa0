/*
 * Click callback that writes its fixed value into the state.
 */
package app.screens

import androidx.compose.runtime.MutableState

class SetIntegerValue(private val value: Int, private val state: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
