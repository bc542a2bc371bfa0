/*
 * Composable caption row: an icon-font glyph, a 12 dp gap, then the label in the theme's caption
 * style, all centered vertically.
 */
package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.coach2.iconFontFamily

private class TitledTextBlock(private val label: String, @Suppress("UNUSED_PARAMETER") changedFlags: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Pads 16 dp on the left and right and 16 dp below, with no top padding; changedFlags is
        // ignored.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The glyph is drawn at 16 sp in iconFontFamily, so its look depends on that font.
            Text(text = "\ue001", fontFamily = iconFontFamily, fontSize = 16.sp)
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = label, style = MaterialTheme.typography.caption)
        }
    }
}
