/*
 * Callback launching a coroutine in the given scope that runs TipsScrollCoroutine with the pager
 * state and triple list.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class LaunchSaveTask(
	private val scope: CoroutineScope,
	private var state: PagerState,
	private val callback: List<Triple<Int?, Int, String>>
) : () -> Unit {
	override fun invoke() {
		scope.launch {
			TipsScrollCoroutine(state, callback).run()
		}
	}
}
