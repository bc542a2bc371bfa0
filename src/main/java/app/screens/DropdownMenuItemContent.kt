/*
 * Supplies the content of a dropdown menu row: a 24dp icon, a 12dp gap and the item's title text,
 * centred vertically.
 */
package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.MenuItem

class DropdownMenuItemContent(val item: MenuItem) {
    val invoke: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(item.iconId!!),
                stringResource(item.titleId),
                Modifier.size(24.dp)
            )
            Spacer(Modifier.size(12.dp))
            Text(stringResource(item.titleId))
        }
    }

}
