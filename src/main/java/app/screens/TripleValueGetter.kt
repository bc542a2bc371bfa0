package app.screens

import androidx.compose.foundation.pager.PagerState
import kotlin.Triple

/**
 * Returns the first value of the triple at the pager's current page.
 */
class TripleValueGetter(private val items: List<Triple<Int, Int, String>>, private val listState: PagerState) : () -> Int? {
    override fun invoke(): Int? {
        val page = listState.currentPage
        // Throws if the current page is not a valid index into items.
        return items[page].first
    }
}
