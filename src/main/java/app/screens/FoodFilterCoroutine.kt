/*
 * Filters the food catalog by intolerance level, liked items and a label search, then flattens it
 * into group headers, each followed by its items when that group is expanded. It sets isLoading to
 * true before the work and back to false only after result has been refilled, so observers see a
 * loading phase around each update.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.coach2.AppPresenter
import app.content.FoodCatalog
import app.content.FoodGroup
import app.content.FoodItem
import ru.mellerex.fat.burner.domain.entities.FoodFilter

fun FoodFilterCoroutine(
    filter: FoodFilter,
    query: String,
    result: SnapshotStateList<in Any>,
    isLoading: MutableState<Boolean>,
    owner: AppPresenter
) {
    isLoading.value = true
    val rightWayResult = mutableListOf<Any>()
    // With no level, no liked filter and no query, the whole catalog is used as is and the
    // per-item checks are skipped.
    val filteredItems = if (filter.levelIndex == 0 && !filter.onlyLiked && query.isEmpty()) {
        FoodCatalog.items
    } else {
        mutableListOf<FoodItem>().apply {
            FoodCatalog.items.forEach { foodItem ->
                val intolerance = when(filter.levelIndex) {
                        1 -> foodItem.lv3
                        2 -> foodItem.lv4
                        3 -> foodItem.lv5
                        else -> null
                    }
                // Tolerance index 0 keeps only items without intolerance, otherwise only items with it
                val toleranceCondition =  if (intolerance != null) if(filter.toleranceIndex == 0) intolerance == 0 else intolerance > 0 else true
                val likedCondition =  (!filter.onlyLiked || filter.likedItems.contains(foodItem.uid))
                // The query is matched, ignoring case, against the localized label text, so the
                // same query can match different items on different device languages.
                val condition = toleranceCondition && likedCondition && if(query.isEmpty()) true else
                    owner.context.getString(foodItem.labelId).contains(query, true)
                if (condition) {
                    add(foodItem)
                }
            }
        }
    }

    // groupBy keeps the order in which group IDs first appear, so groups follow catalog order.
    val groupedList = filteredItems.groupBy { it.groupId }

    groupedList.forEach { (id, items) ->
        val category = FoodCatalog.categories.firstOrNull { it.id == id }
        // Items whose group ID has no matching category are left out of the result.
        category?.let {
            val isExpanded = filter.expandedGroups.contains(category.id)
            var subDesc = ""
            // A collapsed group gets a summary of its labels, for example labels A and B give "A,
            // B."; an expanded group gets null here and lists its items after the header instead.
            if (!isExpanded) {
                items.forEachIndexed { index, item ->
                    subDesc += (if (index > 0) ", " else "") + owner.context
                        .getString(item.labelId)
                }
                if (!subDesc.isBlank()) {
                    subDesc += "."
                }
            }
            rightWayResult.add(
                FoodGroup(
                    category.id, category.labelId, category.descId, category.imageId,
                    items.size,
                    if (!isExpanded) subDesc else null
                )
            )
            if (isExpanded)
                items.forEach { foodItem ->
                    rightWayResult.add(foodItem)
                }
        }
    }

    // The same list is cleared and refilled in place, so anyone holding this SnapshotStateList
    // sees the new rows.
    result.clear()
    result.addAll(rightWayResult)
    isLoading.value = false
}
