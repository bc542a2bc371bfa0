package app.measure.dialogs

import j0.w1_2

class SelectIndexAction(
    val index: Int,
    val selectedIndex: w1_2<Int>,
    val expanded: w1_2<Boolean>,
    val onSelect: (Int) -> Unit,
) : Function0<Unit> {
    /**
     * As in ItemSelectAction, the index is stored and expanded is cleared before onSelect runs.
     */
    override fun invoke() {
        selectedIndex.value = index
        expanded.value = false
        onSelect(index)
    }
}
