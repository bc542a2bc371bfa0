/*
 * Shows the calc_heart_rate_text_thr string resource, run through rememberParsedHtml, as Text in
 * the style supplied at construction.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

class HeartRateText(private val style: TextStyle) {
    @Composable operator fun invoke() {
        Text(
            rememberParsedHtml(stringResource(R.string.calc_heart_rate_text_thr)),
            style = style
        )
    }
}
