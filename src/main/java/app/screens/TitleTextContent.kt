/*
 * Returns composable content that shows a study lesson's title from its string resource, in body2
 * style with 8dp of top padding.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.StudyLesson

/**
 * The string is resolved during composition, so it follows the current configuration's resources.
 */
fun TitleTextContent(
    item: StudyLesson,
): @Composable () -> Unit = {
    Text(
        text = stringResource(item.titleId),
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.body2,
    )
}
