/*
 * Composable wrapper that renders lessonContent for the task given at construction.
 */
package app.screens

import androidx.compose.runtime.Composable
import ru.mellerex.fat.burner.domain.entities.Task

class TaskDetailsPreview(
    private val task: Task,
) {

    @Composable
    operator fun invoke() {
        lessonContent(task)
    }
}
