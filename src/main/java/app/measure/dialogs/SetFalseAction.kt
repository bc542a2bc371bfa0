/*
 * Sets the wrapped Boolean state to false whenever it is invoked.
 */
package app.measure.dialogs

import androidx.compose.runtime.MutableState

internal class SetFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = false }
}
