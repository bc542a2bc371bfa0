/*
 * Composable that shows a study part's title from its string resource, styled as h6.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.StudyPart

@Composable
fun PartTitleContent(part: StudyPart) {
    g0.f8_2.b(
        stringResource(part.titleId),
        style = g0.h8_2.b.current.h6,
    )
}
