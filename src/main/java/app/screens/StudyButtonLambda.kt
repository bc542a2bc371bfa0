/*
 * Extension property that gives each LessonScreen a study button for a BoxScope, labelled with the
 * part_study string and the school icon; its NavigateStudyAction receives this screen.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

internal val LessonScreen.StudyButtonLambda: @Composable BoxScope.() -> Unit
    get() = {
        resourceLabelButton(
            textRes = R.string.part_study,
            iconRes = R.drawable.ic_school_black_24dp,
            action = NavigateStudyAction(this@StudyButtonLambda),
        )
    }
