/*
 * On invoke, passes index to selection.a, sets expanded to false, then calls onSelect(index), in
 * that order.
 */
package app.measure.dialogs

import j0.u1_2
import androidx.compose.runtime.MutableState

class ItemSelectAction(
    val index: Int,
    val onSelect: (Int) -> Unit,
    val selection: u1_2,
    val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selection.a(index) // = index
        expanded.value = false
        onSelect(index)
    }
}
