/*
 * Callback that asks the LazyPagingItems to reload its data through refresh.
 */
package app.screens

import androidx.paging.compose.LazyPagingItems

internal class RefreshReference(private val items: LazyPagingItems<*>) : () -> Unit {
    override fun invoke() {
        items.refresh()
    }
}
