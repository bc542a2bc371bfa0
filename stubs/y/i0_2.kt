// Stands in for androidx.compose.foundation.lazy.LazyListState.
package y

typealias i0_2 = androidx.compose.foundation.lazy.LazyListState
