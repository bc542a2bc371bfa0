/*
 * Renders the history screens: a filterable, paged journal of recorded actions with
 * pull-to-refresh, one clickable row per action, and a detail screen that shows a single action
 * and lets the user change its date and comment or delete it. The journal list reads a paging flow
 * from the presenter's state holder, while the filter chips write a toggled copy of the profile's
 * history filter back through applyActionsFilter. Tapping a row navigates to a
 * PartHistoryItemScreen for that action. showActionDetails builds an ActionEditorContent for the
 * action carried by an ActionSection. Edits there stay in remembered state and reach the presenter
 * only through saveComment, and only after a change has set the editor's dirty flag.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.coach2.AppPresenter
import app.coach2.iconFontFamily
import app.coach2.presenterLocal
import app.coach2.rememberListState
import app.coach2.rememberPageState
import app.measure.dialogs.ActionTimestamp
import app.measure.dialogs.CommentField
import app.measure.dialogs.ContentBox
import app.measure.dialogs.DateField
import app.measure.dialogs.DateRangeFilter
import app.timeutil.WeekDateHelper
import app.ui.ColoredChip
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.ActionsFilter
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.LessonParams
import ru.mellerex.fat.burner.domain.entities.MealParams
import ru.mellerex.fat.burner.domain.entities.PassiveParams
import ru.mellerex.fat.burner.domain.entities.SleepParams
import ru.mellerex.fat.burner.domain.entities.WaterParams
import com.google.firebase.Timestamp
import java.util.Date

/**
 * Lays out the filter row above the journal. While the state holder's journal value is null, only
 * the filters are shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showHistory(screenData: DescriptionScreenData) {
    Surface {
        Column(Modifier.fillMaxSize()) {
            val presenter = presenterLocal.current
            // Keyed on Unit, so the refresh coroutine starts once when this screen enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                RefreshHistoryCoroutine(presenter).run()
            }
            showFilters()
            val journal = presenter.stateHolder.journal.value?.collectAsLazyPagingItems()
            if (journal != null) {
                // Keyed on loadState, so the ErrorToastEffect block is cancelled and relaunched
                // each time the load state changes.
                LaunchedEffect(journal.loadState, block = ErrorToastEffect(journal, presenter))
                // The empty box is chosen only when there are no items and no refresh is in
                // flight. For example, itemCount 0 with refresh Loading takes the else branch, so
                // the pull-refresh spinner shows during the first load. itemCount 0 with refresh
                // NotLoading shows the box instead.
                if (journal.itemCount == 0 && journal.loadState.refresh !is LoadState.Loading) {
                    Box(
                        Modifier.fillMaxWidth().imePadding(),
                        contentAlignment = Alignment.Center
                    ) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            Text("")
                        }
                    }
                } else {
                    // The same flag drives both the pull-refresh state and the indicator. A pull
                    // calls journal.refresh(), which moves refresh to Loading and back once the
                    // reload finishes.
                    val refreshing = journal.loadState.refresh is LoadState.Loading
                    val refreshState = rememberPullRefreshState(refreshing, onRefresh = { journal.refresh() })
                    // Remembered so that one WeekDateHelper is reused across recompositions of
                    // this screen rather than rebuilt on each one.
                    val grouping = remember { WeekDateHelper(presenter) }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .imePadding()
                            .pullRefresh(refreshState)
                    ) {
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            state = rememberListState(screenData),
                            contentPadding = PaddingValues(8.dp)
                        ) {
                            // historyItems adds the paged journal entries to the list, using the
                            // remembered helper for grouping.
                            historyItems(journal, grouping)
                        }
                        // Declared after the LazyColumn inside the same Box, so it is drawn over
                        // the list at the top centre.
                        PullRefreshIndicator(
                            refreshing,
                            refreshState,
                            Modifier.align(Alignment.TopCenter),
                            contentColor = MaterialTheme.colors.primary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws nothing unless screenData is an ActionSection with a non-null action. Otherwise it shows
 * the editor, a divider, and the delete button below them.
 */
@Composable
fun showActionDetails(screenData: DescriptionScreenData) {
    val presenter = presenterLocal.current
    (screenData as? ActionSection)?.action?.let { action ->
        Column(modifier = Modifier.fillMaxSize()) {
            Surface(Modifier.imePadding()) {
                ActionEditorContent(screenData, presenter, action).showActionEditor()
            }
            Divider()
            Surface {
                ContentBox(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    DeleteHistoryButton(action, presenter)(this, j0.k_2.of(currentComposer), 0)
                }
            }
        }
    }
}

/**
 * A null text is shown as an empty string. A false bold passes a null weight, so the text style's
 * own weight applies.
 */
@Composable
fun dimmedText(text: String? = null, bold: Boolean = false) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(text ?: "", fontWeight = if (bold) FontWeight.Bold else null)
    }
}

/**
 * Shows the date range filter followed by six group chips. Each chip shows one flag of the stored
 * history filter and, on click, applies a copy with only that flag inverted. FlowRow wraps the
 * chips onto new lines, spaced 10dp apart across and 9dp down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showFilters() {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        DateRangeFilter()
        val presenter = presenterLocal.current
        // Read from the profile settings at composition, so every chip lambda below works from
        // this snapshot of the filter.
        val filter: ActionsFilter = presenter.stateHolder.getProfile().settings.historyFilter

        ColoredChip(
            stringResource(R.string.filter_group_study), filter.showStudy, R.color.typeStudy0
        ) {
            // For example, with showStudy true, a tap applies a copy with showStudy false and
            // every other flag unchanged.
            presenter.stateHolder.applyActionsFilter(filter.copy(showStudy = !filter.showStudy))
        }
        ColoredChip(
            stringResource(R.string.filter_group_calculators), filter.showCalculators, R.color.typeCalc
        ) {
            presenter.stateHolder.applyActionsFilter(filter.copy(showCalculators = !filter.showCalculators))
        }
        ColoredChip(
            stringResource(R.string.filter_group_measures), filter.showMeasures, R.color.typeMeasure
        ) {
            presenter.stateHolder.applyActionsFilter(filter.copy(showMeasures = !filter.showMeasures))
        }
        ColoredChip(
            stringResource(R.string.filter_group_water), filter.showWater, R.color.typeWater
        ) {
            presenter.stateHolder.applyActionsFilter(filter.copy(showWater = !filter.showWater))
        }
        ColoredChip(
            stringResource(R.string.filter_group_meal), filter.showMeal, R.color.typeMeal
        ) {
            presenter.stateHolder.applyActionsFilter(filter.copy(showMeal = !filter.showMeal))
        }
        ColoredChip(
            stringResource(R.string.filter_group_sleep), filter.showSleep, R.color.typeSleep
        ) {
            presenter.stateHolder.applyActionsFilter(filter.copy(showSleep = !filter.showSleep))
        }
    }
}

@Composable
fun showActionItem(action: Action) {
    val presenter = presenterLocal.current
    // The whole row, divider included, is the click target.
    Column(modifier = Modifier.clickable {
        presenter.navigator.navigateTo(PartHistoryItemScreen(action))
    }) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.size(48.dp)) {
                // icon glyph from the icon font and its tint, by action group
                val (icon, color) = remember(action) {
                    // Recomputed only when a different action is passed in. For typeGroup
                    // "lesson", params must be a LessonParams, or the cast throws.
                    when (action.typeGroup) {
                        "lesson" -> {
                            // Levels 1 to 6 map to their own study colours. Any other level, such
                            // as 0 or 7, falls back to typeStudy0, the colour of the study filter
                            // chip.
                            val level = when ((action.params as LessonParams).level) {
                                1 -> R.color.typeStudy1
                                2 -> R.color.typeStudy2
                                3 -> R.color.typeStudy3
                                4 -> R.color.typeStudy4
                                5 -> R.color.typeStudy5
                                6 -> R.color.typeStudy6
                                else -> R.color.typeStudy0
                            }
                            Pair("\ue80c", level)
                        }

                        "tracker" -> {
                            Pair("\ue41c", R.color.typeMeasure)
                        }

                        "calc" -> {
                            Pair("\uea5f", R.color.typeCalc)
                        }

                        "meal" -> {
                            Pair("\ue56c", R.color.typeMeal)
                        }

                        "sleep" -> {
                            // Both sleep cases use the same glyph. Only the tint changes: type
                            // "tracker_passive" gets typeEarly instead of typeSleep.
                            if (action.type == "tracker_passive") Pair("\ue53a", R.color.typeEarly)
                            else Pair("\ue53a", R.color.typeSleep)
                        }

                        "water" -> {
                            Pair("\ue544", R.color.typeWater)
                        }

                        else -> {
                            // Any typeGroup not matched above gets this fallback glyph with a gray
                            // tint.
                            Pair("\ue887", R.color.gray)
                        }
                    }
                }
                Text(
                    icon,
                    color = colorResource(color),
                    fontSize = 24.sp,
                    fontFamily = iconFontFamily
                )
            }
            // weight(1f) gives the text column whatever width is left after the 48dp icon box, the
            // 8dp spacer and the timestamp. A long title is therefore cut to two lines with an
            // ellipsis rather than pushing the timestamp out.
            Column(Modifier.weight(1f)) {
                // Formatter results are remembered per action, so they are not recomputed on every
                // recomposition. The list passes true here, while the editor passes false for the
                // same calls.
                val title = remember(action) { presenter.formatter.getHistoryTitle(action, true) }
                Text(
                    title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.subtitle1
                )
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    val subtitle = remember(action) { presenter.formatter.getActionTitle(action) }
                    // A null or blank subtitle, such as "  ", emits no Text at all, so no empty
                    // caption line is left.
                    subtitle?.takeUnless { it.isBlank() }?.let {
                        Text(
                            it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption
                        )
                    }
                    val description = remember(action) { presenter.formatter.getActionDetails(action, true) }
                    description?.takeUnless { it.isBlank() }?.let {
                        Text(
                            it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
            Spacer(Modifier.size(8.dp))
            ActionTimestamp(action)
        }
        Divider()
    }
}

/**
 * Holds the screen data, presenter and action for one detail screen. showActionEditor draws the
 * editor and keeps its edit state in remembered values, and saveComment in the companion object
 * sends that state to the presenter.
 */
class ActionEditorContent(
    val screenData: DescriptionScreenData,
    val presenter: AppPresenter,
    val action: Action
) {
    @Composable
    fun showActionEditor() {
        Column(
            Modifier
                .fillMaxHeight()
                .verticalScroll(rememberPageState(screenData))
                .padding(16.dp)
        ) {
            // Acts as a dirty flag. A date pick or a comment edit sets it, it enables the OK
            // button, and saveComment clears it after sending.
            val showEditor = remember { mutableStateOf(false) }
            // An action without a timestamp starts the editor at the current time.
            val timestamp = remember { mutableStateOf((action.timestamp ?: Timestamp.now()).toDate()) }
            // Starts from the stored comment, or null when the action has no params.
            val comment = remember { mutableStateOf<String?>(action.params?.comment) }

            Text(presenter.formatter.getHistoryTitle(action, false), style = MaterialTheme.typography.h5)
            Spacer(Modifier.height(16.dp))
            presenter.formatter.getActionTitle(action)?.takeUnless { it.isBlank() }?.let {
                Text(it, style = MaterialTheme.typography.body1)
            }
            presenter.formatter.getActionDetails(action, false)?.takeUnless { it.isBlank() }?.let {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(it)
                }
            }
            // Only CalcParams and any params type not listed here get an extra content box. The
            // listed types and null params add nothing.
            when (action.params) {
                is LessonParams, is PassiveParams, is SleepParams, is WaterParams, is MealParams -> {}
                is CalcParams -> {
                    (action.params as? CalcParams)?.let { params ->
                        ContentBox(Modifier.padding(top = 24.dp, bottom = 16.dp)) {
                            CalcParamsBlock(params, presenter)
                        }
                    }
                }
                null -> {}
                else -> {
                    ContentBox(Modifier.padding(top = 24.dp, bottom = 16.dp)) {
                        ParamsBlock(action, presenter)
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // presenter.formatter.calendar is state on the formatter. This sets it to the edited
            // time on every recomposition of the editor.
            presenter.formatter.calendar.time = timestamp.value
            // Lessons, sleep and passive entries show their date and time read-only, aligned to
            // the end. Every other action gets a DateField, where picking a date replaces the
            // timestamp and marks the editor dirty.
            when (action.params) {
                is LessonParams, is SleepParams, is PassiveParams -> {
                    Text(
                        presenter.formatter.dateFormat.format(timestamp.value) + " " +
                            presenter.formatter.timeFormat.format(timestamp.value),
                        Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.body2
                    )
                    Spacer(Modifier.height(32.dp))
                }
                else -> {
                    DateField(timestamp.value) {
                        timestamp.value = it
                        showEditor.value = true
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
            // The keyboard's done action and the OK button both call the same saveComment. Typing
            // stores the text and marks the editor dirty.
            CommentField(
                comment.value ?: "",
                onDone = { saveComment(showEditor, comment, timestamp, action, presenter) },
                onValueChange = {
                    comment.value = it
                    showEditor.value = true
                }
            )
            ContentBox {
                Button(
                    onClick = { saveComment(showEditor, comment, timestamp, action, presenter) },
                    enabled = showEditor.value
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }

    companion object {
        /**
         * Does nothing unless the dirty flag is set. Otherwise it writes the comment into the
         * action's params object in place, builds a copy of the action carrying the edited
         * timestamp, and hands that copy to editAction. It then clears the flag, so a second tap
         * or done action sends nothing until another edit. For example, after changing only the
         * date, the unchanged comment is written back and the new timestamp is sent.
         */
        fun saveComment(
            showEditor: MutableState<Boolean>, comment: MutableState<String?>,
            timestamp: MutableState<Date>, action: Action, presenter: AppPresenter
        ) {
            if (showEditor.value) {
                val stateHolder = presenter.stateHolder
                // When params is null the edited comment is dropped, and only the timestamp change
                // is sent.
                action.params?.comment = comment.value
                val updated = action.copy(
                    timestamp = Timestamp(timestamp.value)
                )
                stateHolder.presenter.presenter.editAction(updated)
                showEditor.value = false
            }
        }
    }

}
