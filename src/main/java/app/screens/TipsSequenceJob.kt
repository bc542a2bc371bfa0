/*
 * Animates the pager to the page index stored as second in the list entry for the current page. If
 * the current page is past the end of the list, this throws IndexOutOfBoundsException.
 */
package app.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlin.Triple
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class TipsSequenceJob(
    private val pagerState: PagerState,
    private val list: List<Triple<Int, Int, String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(list[pagerState.currentPage].second)
    }
}
