// Stands in for the pager state rememberPagerState returns (a PagerState) under its shrunk name.
package z

typealias o0_2 = androidx.compose.foundation.pager.PagerState
