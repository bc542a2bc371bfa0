package app.screens

import androidx.compose.foundation.pager.PagerState

class TipsScrollCoroutine(
    val pagerState: PagerState,
    val tips: List<Triple<Int?, Int, String>>,
) {
    suspend fun run() {
        // scroll back one page, wrapping around to the last tip
        val nextIndex = if (pagerState.currentPage == 0) {
            // Paging back wraps around. With 5 tips, page 0 goes to 4 and page 3 goes to 2.
            tips.lastIndex
        } else {
            pagerState.currentPage - 1
        }
        pagerState.animateScrollToPage(nextIndex)
    }
}
