/*
 * Helpers for composition: presenterLocal, whose default throws when no presenter is supplied; a
 * two-way mapping between sort directions and indices 0–2; functions that save list and page
 * positions in screen data; and a first-word splitter.
 */
package app.coach2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.DescriptionScreenData
import app.screens.ScreenBase
import androidx.compose.foundation.ScrollState
import t.s_2
import androidx.compose.foundation.lazy.LazyListState
import y.l0_2

val presenterLocal =
    j0.n0_2.b<AppPresenter> { error("No presenter in composition.") }

/**
 * Direction -1 maps to 1 and direction 1 maps to 2; any other value, including 0, maps to 0.
 * indexToSortDirection reverses this mapping.
 */
fun sortDirectionToIndex(direction: Int): Int = when (direction) {
    -1 -> 1
    1 -> 2
    else -> 0
}

fun indexToSortDirection(index: Int): Int = when (index) {
    1 -> -1
    2 -> 1
    else -> 0
}

@Composable
fun rememberListState(screenData: DescriptionScreenData): LazyListState {
    // The saved index and offset are read only on the first composition, while every call stores
    // the returned state back into screenData.
    val min = remember { screenData.sheetState?.firstVisibleItemIndex ?: 0 }
    val max = remember { screenData.sheetState?.firstVisibleItemScrollOffset ?: 0 }
    return l0_2.a(min, max).also { screenData.sheetState = it }
}

@Composable
fun rememberPageState(screenData: ScreenBase): ScrollState {
    val initialPage = remember { screenData.primarySheet?.value ?: 0 }
    return s_2.c(initialPage).also { screenData.primarySheet = it }
}

/**
 * "Hello big world" gives ("Hello", "big world"); a string with no space gives the whole string
 * and an empty string.
 */
fun splitFirstWord(string: String): Pair<String, String> =
    string.substringBefore(" ") to string.substringAfter(" ", "")
