/*
 * Suspending effect that reads a paging list's load states and shows a long toast for the first
 * error found.
 */
package app.screens

import android.widget.Toast
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.coach2.AppPresenter
import app.dialog.ListItem
import kotlinx.coroutines.CoroutineScope

internal class ErrorToastEffect(
    private val stateHolder: LazyPagingItems<ListItem>,
    private val presenter: AppPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = stateHolder.loadState
        // Refresh is checked first, then append, and prepend only when neither failed, so at most
        // one toast appears per run.
        val error = when {
            state.refresh is LoadState.Error ->
                state.refresh as LoadState.Error
            state.append is LoadState.Error ->
                state.append as LoadState.Error
            else ->
                state.prepend as? LoadState.Error
        }
        if (error != null)
            // Uses the text Error when the exception carries no message.
            Toast.makeText(presenter.context, error.error.message ?: "Error", Toast.LENGTH_LONG).show()
    }
}
