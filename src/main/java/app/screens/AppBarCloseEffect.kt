/*
 * Clears focus through the held FocusManager when invoked; the coroutine scope argument goes
 * unused.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager

private class AppBarCloseEffect(private val navigator: FocusManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navigator.clearFocus()
    }
}
