package app.screens

import kotlinx.coroutines.CoroutineScope
import x0.q_2

private class AppBarCloseEffect(private val navigator: q_2) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope is unused, and this only calls a() on the navigator.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.clearFocus()
    }
}
