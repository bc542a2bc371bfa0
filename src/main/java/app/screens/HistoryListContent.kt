/*
 * Feeds a snapshot list into a lazy list, giving each position a key and content type derived from
 * its entry, with ListItemContent drawing it.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class HistoryListContent(private val items: SnapshotStateList<Any>) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = items.size,
            key = IndexedItemAction(ItemLabelMapper, items),
            contentType = IndexedItemMapper(IdentityFunction, items),
            itemContent = { with(ListItemContent(items)) { invoke(it) } }
        )
    }
}
