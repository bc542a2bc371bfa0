package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.labelledButton
import ru.mellerex.fat.burner.R

/**
 * The label and icon are fixed resources. Taps go to owner.studyClick.
 */
@Composable
fun StudyPartButtonContent(owner: LessonScreen) {
    labelledButton(
        label = R.string.part_study,
        image = R.drawable.ic_school_black_24dp,
        onClick = owner::studyClick,
    )
}
