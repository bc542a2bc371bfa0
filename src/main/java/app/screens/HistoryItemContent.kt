/*
 * Renders one entry of the paged history list: action plates go to showActionItem, and date
 * separators become a filter chip labelled relative to today. Entries not yet loaded come back
 * null and draw nothing.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.dialog.ListItem
import app.timeutil.WeekDateHelper
import ru.mellerex.fat.burner.R

@Composable
fun LazyItemScope.HistoryItemContent(
    items: LazyPagingItems<ListItem>,
    dateHelper: WeekDateHelper,
    index: Int
) {
    val item = items[index] ?: return
    when (item) {
        is ListItem.PlateItem -> {
            showActionItem(item.action)
        }
        is ListItem.DateSeparator -> {
            val date = item.date
            // Bounds are checked newest first: a date after today's mark reads Today, after
            // yesterday's Yesterday, after last week's the capitalized weekday name, and anything
            // older a medium date.
            val label = if (dateHelper.today.before(date)) {
                dateHelper.presenter.context.getString(R.string.date_today)
            } else if (dateHelper.yesterday.before(date)) {
                dateHelper.presenter.context.getString(R.string.date_yesterday)
            } else if (dateHelper.lastWeek.before(date)) {
                var weekDayName = dateHelper.dayNameFormat.format(date)
                // capitalize the first letter of the day name
                if (weekDayName.length > 0) {
                    weekDayName = weekDayName[0].titlecase(dateHelper.locale) + weekDayName.substring(1)
                }
                weekDayName
            } else {
                dateHelper.presenter.formatter.mediumDateFormat.format(date)
            }
            // The second argument is true only for the entry at index zero.
            filterChip(label, index == 0)
        }
        else -> {
        }
    }
}
