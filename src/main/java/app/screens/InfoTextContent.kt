/*
 * Composable that shows an HTML-formatted string as small caption text, aligned to the right edge
 * of the full available width.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.timeutil.rememberParsedHtml

class InfoTextContent(
    val text: String,
    changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
            val parsedText = rememberParsedHtml(text, null, false)
            // Caption style from the current theme, with only the font size overridden to 10sp.
            val style = MaterialTheme.typography.caption.copy(fontSize = 10.sp)
            // End alignment here aligns the wrapped lines, while the Column's End alignment places
            // the text block itself.
            Text(parsedText, textAlign = TextAlign.End, style = style)
        }
    }
}
