package app.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.dialog.CourseSetType
import kotlinx.coroutines.CoroutineScope

/**
 * Emits one Tab per CourseSetType, with colors from the tab's color resource. A tab counts as
 * selected when the pager's current page equals the enum's ordinal.
 */
class TabsContent(private val tabs: Array<CourseSetType>, private val listState: PagerState, private val scope: CoroutineScope) {
    @Composable
    operator fun invoke() {
        for (tab in tabs) {
            val pagerState = listState
            // This match assumes that pager pages follow the enum's declaration order.
            val selected = pagerState.currentPage == tab.ordinal
            val color = colorResource(tab.color)
            // Clicking hands the shared scope, the pager state and this tab to ScopedLoadLauncher.
            Tab(selected = selected, onClick = ScopedLoadLauncher(scope, pagerState, tab), selectedContentColor = color) {
                TabLabel(tab)()
            }
        }
    }
}
