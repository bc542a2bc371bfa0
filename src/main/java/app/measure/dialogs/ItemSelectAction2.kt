/*
 * Selection callback for option i: records the index, closes the dropdown, then reports i through
 * onSelect.
 */
package app.measure.dialogs

import androidx.compose.runtime.MutableState

internal class ItemSelectAction2(
    val i: Int,
    val selectedOptionText: MutableState<Int>,
    val isDropdownExpanded: MutableState<Boolean>,
    val onSelect: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        selectedOptionText.value = i
        isDropdownExpanded.value = false
        onSelect(i)
    }

}
