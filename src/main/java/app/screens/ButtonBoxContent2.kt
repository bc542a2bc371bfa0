/*
 * Draws one labelled button titled with the part_course string and a tune icon; clicking it runs
 * an OpenMealsAction built from the same LessonScreen this object holds.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.labelledButton
import ru.mellerex.fat.burner.R

internal class ButtonBoxContent2(private val state: LessonScreen) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        labelledButton(
            text = stringResource(R.string.part_course),
            iconRes = R.drawable.ic_tune_black_24dp,
            onClick = OpenMealsAction(state),
        )
    }
}
