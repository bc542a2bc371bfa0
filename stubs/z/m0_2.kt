// Stands in for androidx.compose.foundation.pager.PagerState under its shrunk name.
package z

typealias m0_2 = androidx.compose.foundation.pager.PagerState
