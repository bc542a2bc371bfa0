package app.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog.LessonType

/**
 * Draws the icon of a LessonType. Its title string becomes the icon's accessibility description.
 */
class ProgressLabelContent(private val progressLabel: LessonType) {
    @Composable
    operator fun invoke() {
        val label = progressLabel
        Icon(painterResource(label.icon), stringResource(label.titleRes))
    }
}
