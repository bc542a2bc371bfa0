package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

/**
 * Text content for Rest HR screen
 */
@Composable
fun RestHeartRateTextContent(style: TextStyle) {
    // Same as the heart rate text, but the source is calc_heart_rate_text_rest, parsed through
    // rememberParsedHtml with null and false. The result is shown in the given style.
    val parse = rememberParsedHtml(
        stringResource(R.string.calc_heart_rate_text_rest),
        null,
        false
    )
    Text(text = parse, style = style)
}
