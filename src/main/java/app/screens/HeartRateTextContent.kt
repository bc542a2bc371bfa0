package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

/**
 * Text content for HR screen
 */
@Composable
fun HeartRateTextContent(style: TextStyle) {
    // Turns the calc_heart_rate_text resource into formatted text through rememberParsedHtml,
    // passing null and false as its other arguments. The result is shown in the caller's style.
    val parse = rememberParsedHtml(
        stringResource(R.string.calc_heart_rate_text),
        null,
        false
    )
    Text(text = parse, style = style)
}
