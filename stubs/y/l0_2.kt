// Stands in for androidx.compose.foundation.lazy.LazyListStateKt: a = rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset).
package y

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

object l0_2 {
    @Composable
    fun a(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int): LazyListState =
        rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
}
