package app.screens

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

class MentorDetailsCoroutine(
    private val sheet: TaskCoachCard,
    private val tip: Pair<Int, TaskCoachCard.TaskDetails>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // tip.first and scope are unused; only tip.second is selected.
        sheet.selectDetails(tip.second)
    }
}
