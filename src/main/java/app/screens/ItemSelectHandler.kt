/*
 * On click, passes the stored index to selectionState's a, then asks the navigator to refresh.
 */
package app.screens

import app.coach2.AppPresenter

internal class ItemSelectHandler(private val index: Int, private val p: AppPresenter, private val selectionState: j0.u1_2) :
    () -> Unit {
    override fun invoke() {
        selectionState.a(index)
        p.navigator.bumpRefresh()
    }
}
