/*
 * Fills a dropdown menu column with one item per label, and a click on an item hands its index to
 * SettingsUnitSaver, which stores that index as a unit setting and hides the dialog.
 */
package app.measure.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.dialog.MeasureDialogData

internal class DropdownMenuContent(private val items: Array<out String>, private val viewModel: AppPresenter, private val item: MeasureDialogData, private val dialogVisible: MutableState<Boolean>) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The stored value is the label's position, not its text, so reordering items changes
        // which index each entry saves.
        for ((index, text) in items.withIndex()) {
            DropdownMenuItem(SettingsUnitSaver(index, dialogVisible, viewModel, item)) { DropdownItemText(text)(this) }
        }
    }
}
