/*
 * Draws caption text for a lesson screen: a task with no date shows the water details string, and
 * a dated task shows the done-details string.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.MaterialTheme
import ru.mellerex.fat.burner.R

class CoachDetailsText(
    private val screen: LessonScreen,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(
                if (screen.task.date == null) R.string.coach_water_details else R.string.coach_task_details_done
            ),
            style = MaterialTheme.typography.caption,
        )
    }
}
