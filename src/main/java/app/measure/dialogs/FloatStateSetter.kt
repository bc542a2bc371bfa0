/*
 * Setter callback that stores each received float into the wrapped MutableState.
 */
package app.measure.dialogs

import androidx.compose.runtime.MutableState

internal class FloatStateSetter(val state: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(v: Float) {
        state.value = v
    }

}
