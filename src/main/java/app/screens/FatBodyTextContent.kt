/*
 * Renders the HTML-formatted fat-body explanation string resource as Compose text, parsed through
 * rememberParsedHtml, in the style given at construction.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

class FatBodyTextContent(private val style : TextStyle) {
    @Composable
    operator fun invoke() {
        Text(text = rememberParsedHtml(stringResource(R.string.calc_fat_body_text)), style = style)
    }
}
