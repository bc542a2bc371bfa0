/*
 * Callback that sets the held Boolean state to false; repeated calls leave it false.
 */
package app.screens

import androidx.compose.runtime.MutableState

private class ResetFlagAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
