/*
 * Renders a filterable food list in Compose. FilterScreen reads the saved FoodFilter from the
 * profile and hands it, with the screen name, a remembered list and a loading flag, to
 * FoodFilterCoroutine. It then lays out the filter row, the list content and an empty hint. The
 * filter and item buttons write back through stateHolder (setFoodFilter, toggleLikedItem) or
 * through dialog actions. A changed saved filter restarts the effect. FilterItemRow and
 * FoodFilterScreen draw single items and group headers.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.content.FoodGroup
import app.content.FoodItem
import app.measure.dialogs.imageButton
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.FoodFilter

/**
 * The food list: the filter row, then each food group with its items when the group is expanded.
 * The search text comes from the top bar through the screen's name.
 */
object FoodFilterScreens {

    @Composable
    fun FilterScreen(screen: FoodPartItem) {
        val presenter = presenterLocal.current
        // Read on every recomposition; a new filter value is what restarts the effect below.
        val filter = presenter.stateHolder.getProfile().settings.foodFilter
        // Holds elements as Any. Remembered, so the list keeps its contents across recompositions
        // and is filled in place by the coroutine.
        val list = remember { mutableStateListOf<Any>() }
        // Passed to the coroutine; while it is true, the empty hint stays hidden.
        val loading = remember { mutableStateOf(false) }
        // Rebuilt whenever the saved filter or the search text changes.
        LaunchedEffect(filter, screen.name) {
            // LaunchedEffect cancels the running block when a key changes, so only the run for the
            // latest filter and text keeps going.
            FoodFilterCoroutine(filter, screen.name, list, loading, presenter)
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            // The filter row is the first lazy item, so it scrolls away with the list.
            item { FilterRow(filter) }
            // HistoryListContent returns a LazyListScope extension, which is applied to this same
            // scope so its rows follow the filter row.
            HistoryListContent(list)(this)
            // Both conditions are needed: an empty list that is still loading shows nothing below
            // the filter row.
            if (list.isEmpty() && !loading.value) {
                item {
                    Text(
                        stringResource(R.string.no_data_filter_label),
                        modifier = Modifier.padding(vertical = 24.dp),
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
    }

    @Composable
    private fun FilterRow(filter: FoodFilter) {
        val presenter = presenterLocal.current
        // A bound reference, so every button below saves its changed filter through the same state
        // holder call.
        val onChange: (FoodFilter) -> Unit = presenter.stateHolder::setFoodFilter
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Liked items only
            imageButton(
                painterResource(R.drawable.ic_thumb_up_black_24dp),
                tint = colorResource(R.color.valueDown),
                isSelected = filter.onlyLiked,
                onClick = { FoodFilterToggleLambda(onChange, filter)(!filter.onlyLiked) },
            )
            // A level set from the coach keeps the list to the good or the bad food of that level.
            if (filter.levelIndex > 0) {
                // Disabled while toleranceIndex is already 1, which is the value this button
                // passes to FoodFilterCaloriesLambda, so the current choice cannot be picked
                // again.
                resourceLabelButton(
                    R.string.food_list_good,
                    R.drawable.ic_thumb_up_black_24dp,
                    enabled = filter.toleranceIndex != 1,
                    colorRes = R.color.valueDown,
                    action = { FoodFilterCaloriesLambda(onChange, filter)(1) },
                )
                // The mirror of the good button: it passes 0 and is disabled while toleranceIndex
                // is 0.
                resourceLabelButton(
                    R.string.food_list_bad,
                    R.drawable.ic_thumb_down_black_24dp,
                    enabled = filter.toleranceIndex != 0,
                    colorRes = R.color.valueUp,
                    action = { FoodFilterCaloriesLambda(onChange, filter)(0) },
                )
                // Saves levelIndex 0. That hides this whole group of buttons, and FilterItemRow
                // then computes tolerance 0 for every item.
                IconButton(onClick = { onChange(filter.copy(levelIndex = 0)) }) {
                    Icon(painterResource(R.drawable.ic_close_black_24dp), contentDescription = null)
                }
            }
        }
    }
}

/**
 * A food item: picture, name, protein / fat / carbs and calories, the tolerance info at the
 * filtered level and the like button.
 */
@Composable
fun FilterItemRow(item: FoodItem) {
    val presenter = presenterLocal.current
    val filter = presenter.stateHolder.getProfile().settings.foodFilter
    // The liked state comes from the saved filter's likedItems, matched by the item's uid.
    val liked = filter.likedItems.contains(item.uid)
    // The tolerance code of the item at the filtered level; 0 means the item is not for it.
    val tolerance = when (filter.levelIndex) {
        // Level indexes 1, 2 and 3 read lv3, lv4 and lv5. For example, levelIndex 2 with lv4 = 1
        // gives tolerance 1 and shows the info button.
        1 -> item.lv3
        2 -> item.lv4
        3 -> item.lv5
        else -> 0
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An item without an image gets neither the picture nor its spacer, so its text starts at
        // the row edge.
        item.imgId?.let {
            Image(
                painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(MaterialTheme.shapes.small),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
        }
        // Weight 1 lets the text take whatever width the fixed-size picture and buttons leave.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(item.labelId), style = MaterialTheme.typography.body1)
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                // One formatter is used for all three macros, so they share the same decimal
                // format.
                val format = presenter.formatter.decimalFormat
                Text(
                    format.format(item.protein) + " / " + format.format(item.fat) + " / " +
                        format.format(item.carbs) + ", " +
                        stringResource(R.string.calc_cpfc_report_energy, item.calories),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
        if (tolerance > 0) {
            // The pair carries the tolerance first and the level index second.
            IconButton(onClick = FoodToleranceDialogAction(presenter, Pair(tolerance, filter.levelIndex))) {
                Icon(painterResource(R.drawable.ic_info_24px), contentDescription = null)
            }
        }
        // Removing a liked item asks first; liking saves at once.
        imageButton(
            painterResource(R.drawable.ic_thumb_up_black_24dp),
            tint = colorResource(R.color.valueDown),
            isSelected = liked,
            onClick = if (liked) FoodUnlikedDialogAction(presenter, item) else {
                { presenter.stateHolder.toggleLikedItem(item, true) }
            },
        )
    }
}

/**
 * A food group header: picture, name, item count and, while collapsed, the names of its items.
 * A tap expands or collapses it.
 */
@Composable
fun FoodFilterScreen(group: FoodGroup) {
    val presenter = presenterLocal.current
    // The icon is chosen from description: null counts as expanded. The text below is drawn only
    // when description is not null, so the icon and the text always agree.
    val expanded = group.description == null
    // The whole header column, text included, takes the tap and passes it to FoodGroupToggle with
    // this group.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = FoodGroupToggle(presenter, group))
            .padding(vertical = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(group.imageId),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(MaterialTheme.shapes.medium),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(group.labelId), style = MaterialTheme.typography.subtitle1)
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(stringResource(group.descId), style = MaterialTheme.typography.caption)
                }
            }
            Text(group.filteredAmount.toString(), style = MaterialTheme.typography.body2)
            Icon(
                painterResource(if (expanded) R.drawable.ic_expand_less_black_24dp else R.drawable.ic_expand_more_black_24dp),
                contentDescription = null,
            )
        }
        group.description?.let {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(it, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body2)
            }
        }
    }
    // The divider and the spacer sit outside the clickable column, so they are not part of the tap
    // area.
    Divider()
    Spacer(Modifier.height(4.dp))
}
