/*
 * Saves a chosen unit index into the profile settings and then closes the dialog. The dialog's
 * type string decides which settings field the copy replaces, so index 1 from DialogWeightSet
 * changes only massUnits. Unrecognised types write the current settings back unchanged.
 */
package app.measure.dialogs

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.dialog.MeasureDialogData
import ru.mellerex.fat.burner.domain.entities.Settings

internal class SettingsUnitSaver(private val index: Int, private val dialogVisible: MutableState<Boolean>, private val viewModel: AppPresenter, private val item: MeasureDialogData) : () -> Unit {
    override fun invoke() {
        // Mass dialogs store the chosen index as the weight unit, size dialogs as the size unit
        viewModel.stateHolder.setSettings(when (item.type) {
            "DialogMassSet", "DialogWeightSet" -> viewModel.stateHolder.getProfile().settings.copy(massUnits = index)
            "DialogGirthsSet", "DialogHeightSet", "DialogSkinfoldSet" -> viewModel.stateHolder.getProfile().settings.copy(lengthUnits = index)
            else -> viewModel.stateHolder.getProfile().settings
        })
        // This runs after setSettings on every path, so the dialog also closes for unrecognised
        // types.
        dialogVisible.value = false
    }
}
