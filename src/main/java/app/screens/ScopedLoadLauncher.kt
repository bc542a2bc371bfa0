/*
 * Each call launches an animated pager scroll in scope, to the page numbered by sync's enum
 * ordinal.
 */
package app.screens

import app.dialog.CourseSetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class ScopedLoadLauncher(private val scope: CoroutineScope, private val repository: PagerState, private val sync: CourseSetType) : () -> Unit {
    override fun invoke() {
        scope.launch { repository.animateScrollToPage(sync.ordinal) }
    }
}
