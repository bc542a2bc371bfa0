/*
 * Composable lambda forwarding to TaskCardContent with the captured task and holder, passing h_2.n
 * of flags with the lowest bit set, so flags 4 becomes 5.
 */
package app.screens

import androidx.compose.foundation.lazy.layout.h_2
import j0.k_2
import ru.mellerex.fat.burner.domain.entities.Task

internal class TaskCardContent2(
    private val task: Task,
    private val holder: LessonScreen.TaskDetails,
    private val flags: Int,
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        TaskCardContent(task, holder, composer, h_2.n(flags or 1))
    }
}
