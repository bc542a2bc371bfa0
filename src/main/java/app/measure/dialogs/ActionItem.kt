package app.measure.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A list item with a note below it and a button; the item and the button both run onClick.
 */
@Composable
fun ActionItem(title: String, description: String, iconRes: Int, info: String, buttonRes: Int, onClick: () -> Unit) {
    showSwitchItem(title, description, icon = iconRes, onClick = onClick)
    Text(info, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.caption)
    ContentBox(Modifier.padding(horizontal = 6.dp)) {
        colorButton(stringResource(buttonRes), onClick = onClick)
    }
}
