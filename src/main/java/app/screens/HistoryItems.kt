package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.dialog.ListItem
import app.timeutil.WeekDateHelper

/**
 * The journal rows: date separators and actions, loaded page by page as they come into view.
 */
fun LazyListScope.historyItems(items: LazyPagingItems<ListItem>, dateHelper: WeekDateHelper) =
    items(items.itemCount, contentType = { index -> items[index]?.let(ActionItemTypeMapper) }) { index ->
        HistoryItemContent(items, dateHelper, index)
    }

/**
 * A date separator of the journal; the highlighted one stands out in the secondary colour.
 */
@Composable
fun filterChip(text: String, highlighted: Boolean) {
    Box(Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp), contentAlignment = Alignment.Center) {
        Surface(
            shape = CircleShape,
            color = if (highlighted) MaterialTheme.colors.secondary else MaterialTheme.colors.surface,
            elevation = 1.dp,
        ) {
            Text(text, Modifier.padding(horizontal = 12.dp, vertical = 4.dp), style = MaterialTheme.typography.caption)
        }
    }
}
