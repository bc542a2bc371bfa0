package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TaskCardContent(private val changedFlags: Int, private val taskCard: LessonScreen) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same as other restart wrappers: the low bit is forced on and the incoming changed value
        // is dropped.
        val flags = updateChangedFlags(changedFlags or 1)
        taskCard.adContent(composer, flags)
    }
}
