package app.screens

import androidx.compose.foundation.pager.PagerState

/**
 * The group title of the tip on the current page, or null for a tip group without a title.
 */
class CurrentTipTitle(
    private val tips: List<Triple<Int?, Int, String>>,
    private val pagerState: PagerState,
) : () -> Int? {
    override fun invoke(): Int? = tips[pagerState.currentPage].first
}
