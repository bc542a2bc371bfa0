package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

/**
 * Opens the journal filtered to the task's group.
 */
@Composable
fun HistoryButtons(screen: LessonScreen, typeGroup: String) =
    resourceLabelButton(R.string.part_history, R.drawable.ic_outline_history_24px, action = HistoryFilterAction(screen, typeGroup))
