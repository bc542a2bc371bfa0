/*
 * Callback that writes its fixed index into the shared MutableIntState, then clears the
 * presenter's current dialog.
 */
package app.screens

import androidx.compose.runtime.MutableIntState
import app.coach2.AppPresenter

internal class ResetAndReload(
    private val index: Int,
    private val presenter: AppPresenter,
    private val selectedModel: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        selectedModel.intValue = index
        presenter.navigator.setDialog(null)
    }
}
