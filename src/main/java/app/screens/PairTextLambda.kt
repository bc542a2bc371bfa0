package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

/** Single-line text for the string resource held in the pair. */
class PairTextLambda(private val range: Pair<Int, Int>) {
    @Composable
    operator fun invoke() {
        // Only the pair's second value is used, as a string resource id; long text is cut with an
        // ellipsis.
        Text(
            stringResource(range.second),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
