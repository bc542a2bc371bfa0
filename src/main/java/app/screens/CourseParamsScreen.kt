/*
 * Lays out the course settings as a scrollable tab row above a horizontal pager with one page per
 * CourseSetType value. The tab row highlights the pager's current page. The pager state and
 * coroutine scope are shared with the tab and page builders, so tapping a tab and swiping a page
 * move the same state.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.dialog.CourseSetType

/**
 * The course settings: a tab per CourseSetType over a pager of its pages, opened at the section
 * the screen was created with.
 */
@Composable
internal fun CourseParamsScreen(screen: CourseSection) {
    val tabs = CourseSetType.values()
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    // The effect runs on first composition and again whenever screen.section changes, moving the
    // pager to that section.
    LaunchedEffect(screen.section) { CourseSetsPagerScroll(pagerState, screen.section).run() }
    Column(Modifier.fillMaxSize()) {
        ScrollableTabRow(pagerState.currentPage, backgroundColor = MaterialTheme.colors.surface) {
            TabsContent(tabs, pagerState, scope)()
        }
        // Weight 1 gives the pager all the height left below the tab row.
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            HorizontalPagerPage(tabs, pagerState)(this, page)
        }
    }
}
