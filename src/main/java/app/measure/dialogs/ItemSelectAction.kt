package app.measure.dialogs

import j0.u1_2
import j0.w1_2

class ItemSelectAction(
    val index: Int,
    val onSelect: (Int) -> Unit,
    val selection: u1_2,
    val expanded: w1_2<Boolean>
) : Function0<Unit> {
    /**
     * Selection is updated and expanded is cleared before onSelect receives the index.
     */
    override fun invoke() {
        selection.a(index) // = index
        expanded.value = false
        onSelect(index)
    }
}
