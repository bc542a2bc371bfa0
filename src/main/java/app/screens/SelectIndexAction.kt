/*
 * Callback that writes a fixed index into the given int state, then bumps the navigator's refresh
 * count.
 */
package app.screens

import androidx.compose.runtime.MutableIntState
import app.coach2.AppPresenter

class SelectIndexAction(private val index: Int, private val presenter: AppPresenter, private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        state.intValue  = index
        presenter.navigator.bumpRefresh()
    }
}
