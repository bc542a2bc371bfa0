/*
 * Sets the wrapped Boolean state to true whenever it is invoked.
 */
package app.measure.dialogs

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = true }
}
