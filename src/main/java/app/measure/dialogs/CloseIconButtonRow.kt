/*
 * Shows a labelled close icon button whose action is the dialog item's cancel action; throws
 * NullPointerException when cancelAction is null.
 */
package app.measure.dialogs

import androidx.compose.runtime.Composable
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class CloseIconButtonRow(val item: DialogData) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        labelledIconButton(
            iconRes = R.drawable.ic_close_black_24dp,
            labelRes = R.string.close_label,
            action = item.cancelAction!!,
        )
    }

}
