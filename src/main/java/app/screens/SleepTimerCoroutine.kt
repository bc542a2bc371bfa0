/*
 * Ticks once a second until its coroutine is cancelled. Each tick writes the milliseconds since
 * startTime and the elapsed fraction of the current minute into Compose state.
 */
package app.screens

import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SleepTimerCoroutine(
	private val startTime: Date,
	private val elapsedMs: MutableState<Long>,
	private val progressEllipse: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		while (true) {
				// The remainder and the division by 1000 are integer steps, so the fraction moves
				// in whole seconds: 90,500 ms gives 30,500, then 30, then 0.5.
				elapsedMs.value = Date().time - startTime.time
				// Share of the current minute, capped at 1
				progressEllipse.value = (elapsedMs.value % (1000 * 60) / 1000 / 60f)
					.let {
						if (1 > it)
							it
						else 1f
					}
				// delay suspends the coroutine, and this is where cancellation ends the otherwise
				// endless loop.
				delay(1000L)
			}
	}
}
