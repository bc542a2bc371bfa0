/*
 * Hides a dialog by writing false into its shared visibility state.
 */
package app.screens

import androidx.compose.runtime.MutableState

class HideDialogAction(
    val visibleState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
        return
    }
}
