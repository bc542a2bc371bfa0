/*
 * Shows a caption-styled title for the lesson screen's task and picks the string by whether the
 * task has a date.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

internal class TaskDetailsTitle(
    private val lessonScreen: LessonScreen,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null date selects coach_meal_details. Any date, past or future, selects
        // coach_task_details_done.
        Text(
            text =
                stringResource(
                    if (lessonScreen.task.date ==
                        null
                    ) {
                        R.string.coach_meal_details
                    } else {
                        R.string.coach_task_details_done
                    },
                ),
            style = MaterialTheme.typography.caption,
        )
    }
}
