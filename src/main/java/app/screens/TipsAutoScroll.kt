/*
 * Animates a tips pager to the next page and wraps from the last index back to 0; with three tips,
 * page 2 goes to 0.
 */
package app.screens

import androidx.compose.foundation.pager.PagerState

class TipsAutoScroll(
    val pagerState: PagerState,
    val tips: List<Triple<Int?, Int, String>>,
) {
    suspend fun run() {
                val nextScreen = if (pagerState.currentPage == tips.lastIndex) 0
                else pagerState.currentPage + 1
                pagerState.animateScrollToPage(nextScreen)
    }
}
