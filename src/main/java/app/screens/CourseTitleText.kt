/*
 * Draws a CalcItem's description, looked up from its descriptionId resource, as caption-style text
 * with 4 dp of top padding.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.CalcItem

internal class CourseTitleText(
    private val state: CalcItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // stringResource reads the current configuration, so the text follows a locale change.
        Text(
            stringResource(state.descriptionId),
            Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.caption,
        )
    }
}
