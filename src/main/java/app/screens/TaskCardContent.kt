package app.screens

import androidx.compose.runtime.Composable

/**
 * Composable lambda that draws the given LessonScreen's adContent.
 */
class TaskCardContent(private val changedFlags: Int, private val taskCard: LessonScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        taskCard.adContent()
    }
}
