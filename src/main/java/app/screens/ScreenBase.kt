/*
 * Base class for screens: subclasses override Content and title, which draw nothing and return
 * null by default, and four public scroll and list state slots start null until assigned.
 */
package app.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

abstract class ScreenBase {

    var primarySheet: ScrollState? = null
    var secondarySheet: ScrollState? = null
    var tertiarySheet: ScrollState? = null
    var sheetState: LazyListState? = null

    // Draws nothing by default; screens override it with their content.
    @Composable
    open fun Content() {
    }

    @Composable
    open fun title(): String? {
        return null
    }
}
