/*
 * Writes label() into timeState at once and then every 10 seconds, looping until the coroutine is
 * cancelled.
 */
package app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicTimerCoroutine(private val label: () -> Long, private val timeState: MutableState<Long>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            timeState.value = label()
            // delay is the suspension point where cancellation ends the endless loop.
            delay(10_000)
        }
    }
}
