package app.measure.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.dialog.MeasureDialogData
import kotlin.jvm.functions.Function3
import q0.b_2

/**
 * Menu body that shows one DropdownMenuItem for each string in items.
 */
internal class DropdownMenuContent(private val items: Array<out String>, private val viewModel: AppPresenter, private val item: MeasureDialogData, private val dialogVisible: MutableState<Boolean>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, int: Int) {
        // Skip recomposition when the changed flags report nothing new
        if (int and 81 != 16 || !composer.skipping) {
            for ((index, text) in items.withIndex()) {
                // The item's position in items is the unit index saved when it is tapped.
                DropdownMenuItem(SettingsUnitSaver(index, dialogVisible, viewModel, item), null, false,
                    null,
                    null, b_2.b(composer, -641530533, DropdownItemText(text)), composer, 196608, 30)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
