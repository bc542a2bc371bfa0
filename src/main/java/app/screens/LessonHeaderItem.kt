/*
 * Screen description for one StudyLesson; its title comes from the lesson's titleId resource and
 * PlateLesson draws its body with this item.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.StudyLesson

class LessonHeaderItem(val data: StudyLesson) : DescriptionScreenData(), UiMarker {
    @Composable
    override fun title(): String = stringResource(data.titleId)

    @Composable
    override fun Content() {
        PlateLesson(this)
    }
}
