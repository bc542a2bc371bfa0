package app.screens

import androidx.compose.runtime.Composable
import app.dialog.LessonType
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

/**
 * The button of the mentor's system card: opens the study tab, which also closes the task sheet.
 */
@Composable
fun MentorSystemCardContent(screen: LessonScreen) {
    resourceLabelButton(R.string.part_study, R.drawable.ic_school_black_24dp) {
        screen.presenter.navigator.selectNavItem(LessonType.STUDY)
    }
}
