/*
 * Draws the study button inside a BoxScope with the study label and the school icon, and wires its
 * click to OpenStudyAction for the captured lesson screen.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

class StudyButtonContent(private val lessonScreen: LessonScreen) {

    @Composable
    operator fun BoxScope.invoke() {
        resourceLabelButton(
            textRes = R.string.part_study,
            iconRes = R.drawable.ic_school_black_24dp,
            action = OpenStudyAction(lessonScreen)
        )
    }
}
