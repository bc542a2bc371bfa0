/*
 * On invoke, stores index in selectedIndex, sets expanded to false, then reports index to
 * onSelect, in that order.
 */
package app.measure.dialogs

import androidx.compose.runtime.MutableState

class SelectIndexAction(
    val index: Int,
    val selectedIndex: MutableState<Int>,
    val expanded: MutableState<Boolean>,
    val onSelect: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        selectedIndex.value = index
        expanded.value = false
        onSelect(index)
    }
}
