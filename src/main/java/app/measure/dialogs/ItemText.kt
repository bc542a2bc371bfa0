/*
 * Shows the dialog item's title in h5 style, substituting an empty string when the title is null.
 */
package app.measure.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.DialogData

internal class ItemText(val item: DialogData) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val titleStyle = MaterialTheme.typography.h5
        Text(
            text = item.title ?: "",
            modifier =
                Modifier.padding(end = if (item.isWindowed) 32.dp else 0.dp),
            style = titleStyle
        )
    }

}
