/*
 * Clears focus from the wrapped FocusManager each time it is invoked.
 */
package app.measure.dialogs

import androidx.compose.ui.focus.FocusManager

internal class CloseCallback2(private val dialog: FocusManager) : () -> Unit {
    override fun invoke() { dialog.clearFocus() }
}
