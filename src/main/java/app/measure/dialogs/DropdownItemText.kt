/*
 * Renders a fixed string as row content; the RowScope argument fits the slot type but goes unused.
 */
package app.measure.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DropdownItemText(val text: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = text)
    }

}
