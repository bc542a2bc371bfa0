package app.measure.dialogs

import androidx.compose.runtime.MutableState
import b2.k0_2

/**
 * Writes each passed k0_2 into state, replacing the previous value.
 */
internal class TypedValueSetter4(private val state: MutableState<k0_2>) : (k0_2) -> Unit {
    override fun invoke(value: k0_2) { state.value = value }
}
