/*
 * Draws a labeled button inside a box, with the course text and the tune icon, whose action is an
 * OpenPremiumAction bound to the owning screen.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

internal class CourseButtonBox(private val owner: LessonScreen) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        with(scope) {
            resourceLabelButton(
                textRes = R.string.part_course,
                iconRes = R.drawable.ic_tune_black_24dp,
                action = OpenPremiumAction(owner),
            )
        }
    }
}
