package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.StudyPart
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

internal class SubtitleText(private val item: StudyPart) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Shows the part's description resource with 8 dp above and below, in the theme's body2 style.
        Text(
            text = stringResource(item.descriptionId),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.body2,
        )
    }
}
