/*
 * Turns a no-argument callback into a coroutine start: each call launches TipsSequenceJob in the
 * captured scope with the pager state and item triples.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

/** Launches the tips sequence in the given scope. */
class LaunchCalcLambda(private val scope: CoroutineScope, store: PagerState, private val items: List<Triple<Int, Int, String>>) : () -> Unit {
    private val store: PagerState = store

    override fun invoke() {
        // Returns at once, and each call launches a new coroutine.
        scope.launch { TipsSequenceJob(store, items)(this) }
    }
}
