package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the tips sequence in the given scope. */
class LaunchCalcLambda(private val scope: CoroutineScope, store: z.o0_2, private val items: List<Triple<Int, Int, String>>) : () -> Unit {
    private val store: z.m0_2 = store

    override fun invoke() {
        // Each call starts a new coroutine; earlier ones keep running.
        scope.launch { TipsSequenceJob(store, items)(this) }
    }
}
