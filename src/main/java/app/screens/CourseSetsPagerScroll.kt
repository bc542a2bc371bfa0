/*
 * Jumps the pager to the tab's page without animation, using the tab enum's ordinal as the page
 * index.
 */
package app.screens

import androidx.compose.foundation.pager.PagerState
import app.dialog.CourseSetType

class CourseSetsPagerScroll(val pagerState: PagerState, private val tab: CourseSetType) {
    suspend fun run() {
        pagerState.scrollToPage(tab.ordinal)
    }
}
