/*
 * Builds the Compose screens that list trackers and their recorded actions. TrackersContent and
 * TrackersInfoContent lay out scrollable columns with captions and one TrackerItemCard per entry
 * of ToolCatalog.trackers. Tapping a TrackerItemCard reports a screen event to the presenter and
 * then navigates to the screen chosen from the tracker id. TrackerActionsList shows at most five
 * TrackerActionRow entries, and each row formats a value, a signed change and details from its
 * TrackerAction. TrackerCard and MeasureValue are layout helpers for other screens. Every
 * composable that needs the presenter reads it from presenterLocal during composition and uses it
 * inside click handlers.
 */
package app.screens

import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach2.iconFontFamily
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.content.ToolCatalog
import app.content.TrackerItem
import app.dialog.TrackerAction
import app.measure.dialogs.ActionTimestamp
import app.measure.dialogs.CaptionText
import app.measure.dialogs.ContentBox
import app.measure.dialogs.HelpRow
import app.timeutil.formatWeight
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.MeasuresParams
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Main trackers page: two cards that open the actions list and the charts, then the measure
 * trackers. The scroll position comes from rememberPageState keyed by screenData. The two padding
 * calls stack, so the top inset is 16 + 8 = 24dp and the other sides get 16dp. The opt-in covers
 * the clickable Card overload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrackersContent(screenData: ScreenBase) {
    // Read once here and captured by the click lambdas below, so the navigator is resolved when a
    // card is tapped.
    val presenter = presenterLocal.current
    Surface(color = colorResource(R.color.background)) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(screenData))
                .padding(16.dp)
                .padding(top = 8.dp)
        ) {
            CaptionText(
                stringResource(R.string.group_lists),
                Modifier.padding(start = 2.dp, bottom = 14.dp)
            )
            Card(
                onClick = { presenter.navigator.navigateTo(TrackerActionsScreen()) },
                elevation = 0.dp
            ) {
                ListCardContent(R.string.tracking_actions_list)
            }
            Spacer(Modifier.height(16.dp))
            Card(
                onClick = { presenter.navigator.navigateTo(TrackingChartSection()) },
                elevation = 0.dp
            ) {
                ListCardContent(R.string.tracking_charts)
            }
            CaptionText(
                stringResource(R.string.group_measures),
                Modifier.padding(start = 2.dp, top = 24.dp, bottom = 14.dp)
            )
            // Spacers go only between cards: with three trackers, indices 0 and 1 get a spacer and
            // index 2, the last index, gets none.
            ToolCatalog.trackers.forEachIndexed { index, item ->
                TrackerItemCard(item)
                if (index < ToolCatalog.trackers.lastIndex) {
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Help variant of the tracker list: a help row replaces the two navigation cards, and there is no
 * extra top padding, so all insets are 16dp.
 */
@Composable
fun TrackersInfoContent(screenData: ScreenBase) {
    Surface(color = colorResource(R.color.background)) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(screenData))
                .padding(16.dp)
        ) {
            HelpRow(R.string.track_description, R.string.part_trackers, R.string.track_info_text)
            CaptionText(
                stringResource(R.string.group_measures),
                Modifier.padding(start = 2.dp, bottom = 14.dp)
            )
            // Same between-cards spacing rule as on the main page.
            ToolCatalog.trackers.forEachIndexed { index, item ->
                TrackerItemCard(item)
                if (index < ToolCatalog.trackers.lastIndex) {
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * The title takes all remaining width through weight(1f), which pushes the arrow to the end edge
 * whatever the title length.
 */
@Composable
private fun ListCardContent(@StringRes title: Int) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}

/**
 * selected only changes the background, to the flatCard colour instead of the theme surface.
 * Content and click behaviour are the same either way.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrackerItemCard(item: TrackerItem, selected: Boolean = false) {
    val presenter = presenterLocal.current
    val background = if (selected) {
        colorResource(R.color.flatCard)
    } else {
        MaterialTheme.colors.surface
    }
    Card(
        onClick = {
            val navigator = presenter.navigator
            // Any key other than weight or girths opens the skinfolds tracker.
            val screen: ScreenBase = when (item.trackerId) {
                "tracker_weight" -> {
                    // Each branch reports its event before the navigation below runs. The event
                    // key is paired with the tracker id by hand, so a new tracker id needs both a
                    // branch and a key.
                    presenter.onNotificationAction("screen", "screen_tracker_weight")
                    WeightTrackingItem()
                }
                "tracker_girths" -> {
                    presenter.onNotificationAction("screen", "screen_tracker_girths")
                    TrackingGirthsTitle()
                }
                else -> {
                    presenter.onNotificationAction("screen", "screen_tracker_skinfolds")
                    SkinfoldsTrackerScreen()
                }
            }
            navigator.navigateTo(screen)
        },
        backgroundColor = background,
        elevation = 0.dp
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            // All three alphas are constants. The destructuring only gives them names for the
            // image and the two texts.
            val (imageAlpha, titleAlpha, descriptionAlpha) = Triple(1f, ContentAlpha.high, ContentAlpha.medium)
            // A fixed 100x56dp box with Crop fills the same area for every tracker image, whatever
            // its aspect ratio.
            Image(
                painterResource(item.imageId),
                contentDescription = null,
                modifier = Modifier.size(100.dp, 56.dp),
                contentScale = ContentScale.Crop,
                alpha = imageAlpha
            )
            Column(Modifier.padding(horizontal = 16.dp)) {
                CompositionLocalProvider(LocalContentAlpha provides titleAlpha) {
                    Text(stringResource(item.titleId), style = MaterialTheme.typography.subtitle1)
                }
                CompositionLocalProvider(LocalContentAlpha provides descriptionAlpha) {
                    Text(stringResource(item.descriptionId), style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}

/**
 * Emits nothing at all, not even the caption, for an empty list, because takeIf turns an empty
 * slice into null. total counts the full list: 7 actions give five rows plus a show-all button,
 * and exactly 5 give five rows and no button.
 */
@Composable
fun TrackerActionsList(list: List<TrackerAction>) {
    val presenter = presenterLocal.current
    val total = list.size
    // Only the first five actions are listed; the rest is reachable through the show-all button.
    val shown = list.take(5).takeIf { it.isNotEmpty() }
    if (shown != null) {
        CaptionText(
            stringResource(R.string.tracking_actions_list),
            Modifier.padding(start = 2.dp, top = 24.dp, bottom = 10.dp)
        )
        Card {
            Column {
                shown.forEach { trackerAction ->
                    TrackerActionRow(trackerAction)
                }
                if (total > 5) {
                    ContentBox(Modifier.padding(horizontal = 6.dp, vertical = 2.dp)) {
                        TextButton(onClick = { presenter.navigator.navigateTo(TrackerActionsScreen()) }) {
                            Text(stringResource(R.string.show_all))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Generic card with a caption-styled title, an optional icon, an optional centre area and an
 * optional subtitle. With onClick null the card is disabled and the handler does nothing.
 * remember(onClick) keeps the same handler instance across recompositions until onClick changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrackerCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val clickHandler: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    Card(onClick = clickHandler, modifier = modifier, enabled = onClick != null) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.caption)
                Spacer(Modifier.width(4.dp))
                if (icon != null) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        Icon(painterResource(icon), contentDescription = null)
                    }
                }
            }
            // With content, the centred row is followed by a weighted spacer. Without content, the
            // arrow box takes the weight. Either way the weighted element absorbs any extra height
            // the caller gives the card, which keeps the subtitle at the bottom.
            if (content != null) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    content()
                }
                Spacer(Modifier.weight(1f))
            } else {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
            if (subtitle != null) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(subtitle, style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}

/**
 * Emits its children directly, with no wrapping layout, so the caller's Row (for example
 * TrackerCard's centred content row) arranges them. The colour tints the icon, the 40sp label and
 * the sublabel alike.
 */
@Composable
fun MeasureValue(
    color: Color = MaterialTheme.colors.onSurface,
    label: String,
    sublabel: String? = null,
    @DrawableRes icon: Int? = null,
) {
    if (icon != null) {
        // Moved 2dp down relative to the label next to it in the caller's row.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.offset(y = 2.dp), tint = color)
        Spacer(Modifier.width(5.dp))
    }
    Text(label, color = color, style = MaterialTheme.typography.h3.copy(fontSize = 40.sp))
    if (sublabel != null) {
        Spacer(Modifier.width(4.dp))
        // Raised 6dp relative to the large label beside it.
        Text(
            sublabel,
            Modifier.offset(y = (-6).dp),
            color = color,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * One history row. Tapping anywhere in it opens PartHistoryItemScreen for the row's action. The
 * Divider sits inside the clickable column, so every row, the last included, ends with a divider.
 */
@Composable
fun TrackerActionRow(trackerAction: TrackerAction) {
    val presenter = presenterLocal.current
    Column(Modifier.clickable { presenter.navigator.navigateTo(PartHistoryItemScreen(trackerAction.action)) }) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 48dp slot keeps the text column at the same x offset in every row. The glyph
            // is drawn from iconFontFamily.
            Box(Modifier.width(48.dp)) {
                Text(
                    "\ue41c",
                    color = colorResource(R.color.typeMeasure),
                    fontSize = 24.sp,
                    fontFamily = iconFontFamily
                )
            }
            Column(Modifier.weight(1f)) {
                val action = trackerAction.action
                // Computed once per trackerAction and reused on recomposition. A change in the
                // profile's mass units alone does not recompute it until trackerAction changes.
                val title = remember(trackerAction) {
                    val formatter = presenter.formatter
                    val measures = (action.params as? MeasuresParams)?.measures
                    // Weight actions format measures.weight in the profile's mass units. Girth and
                    // skinfold actions show their fat percent through a BigDecimal conversion and
                    // percentFormat, or a fixed title string when the percent is null. Any other
                    // type yields an empty string.
                    val value = when (action.type) {
                        "tracker_weight" -> formatWeight(
                            formatter.context,
                            formatter.presenter.stateHolder.getProfile().settings.massUnits,
                            measures?.weight,
                            formatter.decimalFormat
                        )
                        "tracker_girths" -> measures?.fatPercentByGirths
                            ?.let { formatter.percentFormat.format(BigDecimal(it).toDouble()) }
                            ?: formatter.context.getString(R.string.tracking_girths_action_title)
                        "tracker_skinfolds" -> measures?.fatPercentBySkinfolds
                            ?.let { formatter.percentFormat.format(BigDecimal(it).toDouble()) }
                            ?: formatter.context.getString(R.string.tracking_skinfolds_action_title)
                        else -> ""
                    }
                    // A blank comment is dropped. Value V with comment C becomes "V, C", and with
                    // no comment the title is just V.
                    val comment = action.params?.comment?.takeUnless { it.isBlank() }
                    if (comment != null) "$value, $comment" else value
                }
                Text(
                    title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.subtitle1
                )
                // A delta of exactly 0.0 hides the change line.
                val change = trackerAction.delta
                if (change != 0.0) {
                    // The magnitude is formatted from abs(change) and the sign is added by hand,
                    // so it appears once. A delta of -1.2 becomes "-" plus formatted 1.2, in the
                    // valueDown colour. Weight deltas use mass units, and every other type uses
                    // percentFormat.
                    val amount = if (action.type == "tracker_weight") {
                        formatWeight(
                            presenter.context as ContextWrapper,
                            presenter.stateHolder.getProfile().settings.massUnits,
                            abs(change),
                            presenter.formatter.decimalFormat
                        )
                    } else {
                        presenter.formatter.percentFormat.format(abs(change))
                    }
                    val (text, color) = if (change > 0.0) {
                        "+$amount" to R.color.valueUp
                    } else {
                        "-$amount" to R.color.valueDown
                    }
                    Text(text, color = colorResource(color), style = MaterialTheme.typography.caption)
                }
                // Remembered per trackerAction like the title. A null or blank result shows no
                // details line.
                val description = remember(trackerAction) { presenter.formatter.getActionDetails(action, false) }
                    .takeUnless { it.isNullOrBlank() }
                if (description != null) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        Text(description, style = MaterialTheme.typography.caption)
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            // The 8dp spacer keeps the timestamp clear of the weighted text column, which takes
            // all the width that remains.
            ActionTimestamp(trackerAction.action)
        }
        Divider()
    }
}
