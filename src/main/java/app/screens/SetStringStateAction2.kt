/*
 * Writes each received string into the given MutableState, replacing its previous value.
 */
package app.screens

import androidx.compose.runtime.MutableState

class SetStringStateAction2(private val state: MutableState<String>) : (String) -> Unit {

    override fun invoke(p1: String) {
        state.value = p1
    }
}
