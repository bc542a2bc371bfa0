package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

/**
 * Each call launches its own scroll to the next tip, wrapping to the first after the last.
 */
class ScopedSaveLauncher(private val scope: CoroutineScope, private val repository: PagerState, private val items: List<Triple<Int?, Int, String>>) : () -> Unit {
    override fun invoke() {
        scope.launch { repository.animateScrollToPage((repository.currentPage + 1) % items.size) }
    }
}
