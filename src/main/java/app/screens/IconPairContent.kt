package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.timeutil.rememberParsedHtml
import kotlin.Pair

/**
 * Renders the string resource whose id is iconPair.first, after HTML parsing, as body1 text. The
 * chained padding gives 16 dp on the sides, 14 dp above and 16 dp below.
 */
class IconPairContent(private val iconPair: Pair<Int, LessonScreen.TaskDetails>) {
    @Composable
    operator fun invoke() {
        // stringResource resolves the text for the current locale. rememberParsedHtml then turns
        // its markup into styled text.
        val label = rememberParsedHtml(stringResource(iconPair.first), null, false)
        val style = MaterialTheme.typography.body1
        Text(label, Modifier.padding(horizontal = 16.dp).padding(top = 14.dp, bottom = 16.dp), style = style)
    }
}
