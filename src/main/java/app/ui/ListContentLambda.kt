/*
 * Binds items to a composable list renderer so it can be passed where a no-argument composable is
 * expected.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.dialog.ListItem

class ListContentLambda(val content: @Composable (List<ListItem>) -> Unit, val items: List<ListItem>, val changedFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content(items)
    }
}
