package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

/**
 * The label and icon are fixed resources. Taps select the study tab.
 */
@Composable
fun StudyPartButtonContent(owner: LessonScreen) {
    resourceLabelButton(
        textRes = R.string.part_study,
        iconRes = R.drawable.ic_school_black_24dp,
        action = NavigateStudyAction(owner),
    )
}
