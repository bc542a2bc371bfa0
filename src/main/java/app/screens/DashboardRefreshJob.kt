/*
 * Polls the task pairs without end: every 30 seconds it reads them, drops first-list tasks whose
 * type is "meal_soon", and publishes the result to pairState. The loop only ends when the
 * coroutine is cancelled, which takes effect at the delay.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.mellerex.fat.burner.domain.entities.Task

class DashboardRefreshJob(private val viewModel: AppPresenter, private val pairState: MutableState<Pair<List<Task>, List<Task>>?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val pair = viewModel.dialogHost.getTaskPairs(false)
            val filteredPair: Pair<List<Task>, List<Task>>?
            if (pair != null) {
                val collection = ArrayList<Task>()
                for (task in pair.first) {
                    if (task.type != "meal_soon") {
                        collection.add(task)
                    }
                }
                filteredPair = Pair(collection, pair.second)
            } else {
                filteredPair = null
            }
            // A null from getTaskPairs is published as null, which clears the previous value.
            pairState.value = filteredPair
            // 30000 ms is 30 seconds. delay is also where cancellation stops the loop.
            delay(30000L)
        }
    }
}
