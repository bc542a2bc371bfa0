package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.StudyPart
import app.ui.Text

private class SubtitleText(private val item: StudyPart) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Shows the part's description resource with 8 dp above and below, in the theme's j style.
        Text(
            text = stringResource(item.descriptionId),
            modifier = Modifier.padding(vertical = 8.dp),
            style = CustomTheme.typography.j,
        )
    }
}
