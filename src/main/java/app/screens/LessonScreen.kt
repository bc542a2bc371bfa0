/*
 * Builds the detail sheet for one coach task. It picks the title, body text and up to two labelled
 * actions from the task type when the screen is created, then composes a type-specific section
 * beneath them. The chosen TaskDetails is held in Compose state, so assigning a new value redraws
 * the sheet. Content is the entry point: it renders the common header and hands off to one of the
 * per-type composables, which reuse historySection and tipsSection. The screen also keeps the
 * bottom sheet state handed to it by its host, which isShown reads.
 */
package app.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach.CoachMode
import app.billing.PremiumCloseAction
import app.coach2.AppPresenter
import app.coach2.FoodChoiceRow
import app.coach2.defaultRole
import app.content.ToolCatalog
import app.content.onAbout
import app.measure.dialogs.ArrangedBox
import app.measure.dialogs.CaptionText
import app.measure.dialogs.ContentBox
import app.measure.dialogs.SymbolCard
import app.measure.dialogs.labelledIconButton
import app.timeutil.rememberParsedHtml
import com.yandex.mobile.ads.impl.ry1
import androidx.compose.material.ModalBottomSheetState
import java.util.Date
import kotlin.random.Random
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Task

/**
 * One instance describes one task, and every action built below receives this instance as its
 * argument, so those actions see the same task, presenter and sheet state.
 */
class LessonScreen(
    val task: Task,
    val presenter: AppPresenter
) : DescriptionScreenData(), SheetStateHolder {

    /**
     * Sheet state supplied by the host through setState. It is null until a state is set, and
     * again whenever null is passed in.
     */
    private var state: ModalBottomSheetState? = null

    override fun getState() = state

    /**
     * Stores whatever state the host passes, null included; nothing else in this class assigns the
     * field.
     */
    override fun setState(state: ModalBottomSheetState?) {
        this.state = state
    }

    /**
     * True only when a sheet state has been set and it reports itself visible; a null state counts
     * as hidden.
     */
    override fun isShown() = state?.isVisible == true

    /**
     * Title, text and actions for the sheet, picked once from task.type at construction. Backed by
     * mutableStateOf, so assigning a new value recomposes every reader in Content and the section
     * composables. For info_premium the text depends on whether purchase data is valid. Types not
     * listed fall to the error entry, which has only a secondary action.
     */
    var details: TaskDetails by mutableStateOf(
        when (task.type) {
            "info_review" -> TaskDetails(
                R.string.coach_review_title,
                R.string.coach_review_text,
                Pair(R.string.coach_review_action, SaveLoyalSettings(this)),
                Pair(R.string.coach_task_done, ResetTaskAction(this))
            )

            "info_update" -> TaskDetails(
                R.string.coach_update_title,
                R.string.coach_update_text,
                Pair(R.string.coach_update_action, OpenStudyAction2(this)),
                Pair(R.string.coach_task_cancel, ResetTaskAction(this))
            )

            "mentor" -> {
                // The lookup may give a null level; that case takes the level-1 text below.
                val level = ry1.g(presenter)?.level
                // Levels 2 to 5 pick their own text. Level 1, null and any other value use text 1,
                // so a level of 7 shows the same text as level 1.
                val textId = when (level) {
                    2 -> R.string.coach_mentor_text_2
                    3 -> R.string.coach_mentor_text_3
                    4 -> R.string.coach_mentor_text_4
                    5 -> R.string.coach_mentor_text_5
                    else -> R.string.coach_mentor_text_1
                }
                // Mentor details carry no actions here; mentorContent adds them through copy when
                // it builds the hint card.
                TaskDetails(R.string.coach_mentor_title, textId)
            }

            "passive" -> TaskDetails(R.string.coach_passive_title)

            "ad" -> TaskDetails(
                R.string.coach_ad_title,
                R.string.coach_ad_text,
                Pair(R.string.coach_ad_action, AdAction(this))
            )

            "calc" -> TaskDetails(
                R.string.coach_calc_title,
                R.string.coach_calc_text,
                Pair(R.string.coach_ideal_weight_action, IdealWeightAction(this)),
                Pair(R.string.coach_task_cancel, ResetTaskAction(this))
            )

            "meal" -> TaskDetails(R.string.coach_meal_title)

            "study" -> {
                // Streaks 1 to 5 pick the matching text. Zero, negative values and anything above
                // 5 use text 0, so a streak of 6 shows the same text as a streak of 0.
                val textId = when (presenter.stateHolder.getStreak()) {
                    1 -> R.string.coach_study_text_1
                    2 -> R.string.coach_study_text_2
                    3 -> R.string.coach_study_text_3
                    4 -> R.string.coach_study_text_4
                    5 -> R.string.coach_study_text_5
                    else -> R.string.coach_study_text_0
                }
                // Only a primary action is given, so secondaryAction stays null for study tasks.
                TaskDetails(
                    R.string.coach_study_title,
                    textId,
                    Pair(R.string.coach_study_done, NavigateStudyAction(this))
                )
            }

            "water" -> TaskDetails(R.string.coach_water_title)

            "course_start_first" -> TaskDetails(
                R.string.coach_start_first_title,
                R.string.coach_start_first_text,
                Pair(R.string.coach_start_task, StartTaskAction(this))
            )

            "measure" -> TaskDetails(R.string.coach_measure_title)

            "info_premium" -> TaskDetails(
                R.string.coach_premium_title,
                if (presenter.settingsStore.isPurchaseDataValid()) R.string.coach_premium_text_yes else R.string.coach_premium_text_no,
                Pair(R.string.coach_premium_action, PremiumCloseAction(presenter.navigator)),
                Pair(R.string.coach_task_cancel, ResetTaskAction(this))
            )

            "info_help" -> TaskDetails(
                R.string.coach_help_title,
                R.string.coach_help_text,
                Pair(R.string.coach_help_action, presenter.onAbout()),
                Pair(R.string.coach_task_cancel, ResetTaskAction(this))
            )

            "info_sync" -> TaskDetails(
                R.string.coach_sync_title,
                R.string.coach_sync_text,
                Pair(R.string.coach_sync_action, LoginFunction(presenter)),
                Pair(R.string.coach_task_cancel, ResetTaskAction(this))
            )

            "course_finish" -> TaskDetails(
                R.string.coach_finish_title,
                R.string.coach_finish_text_premium,
                Pair(R.string.coach_finish_action, FinishCourseAction(this)),
                Pair(R.string.coach_finish_review, FinishReviewAction(this))
            )

            "course_start" -> TaskDetails(
                R.string.coach_start_title,
                R.string.coach_start_text,
                Pair(R.string.coach_start_new, StartNewCourseAction(this)),
                Pair(R.string.coach_start_prev, StartPrevCourseAction(this))
            )

            else -> TaskDetails(
                R.string.coach_error_title,
                R.string.coach_error_text,
                secondaryAction = Pair(R.string.coach_task_cancel, ClearSessionAction(this))
            )
        }
    )

    /**
     * Lays out the part every task sheet shares: a centred title, the optional HTML body from
     * details.textId, then the per-type section. The 52 dp top and 96 dp bottom padding leave room
     * inside the symbol card.
     */
    @Composable
    override fun Content() {
        SymbolCard(task.symbol, color = colorResource(task.colorId)) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 52.dp, bottom = 96.dp)
            ) {
                // Water and meal tasks swap in a time-based title when the task has a date.
                // Without a date, and for all other types, the title comes from details.titleId.
                val title = when (task.type) {
                    "water" -> {
                        val date = task.date
                        val timeTitle = if (date != null) {
                            // The colour check runs before the time is formatted, so a task
                            // coloured typeLate shows the late title and never its time.
                            if (task.colorId == R.color.typeLate) {
                                stringResource(R.string.coach_water_title_late)
                            } else {
                                // The time text comes from the presenter's time formatter and is
                                // passed as the argument of the title resource.
                                stringResource(R.string.coach_water_title_time, presenter.formatter.timeFormat.format(date))
                            }
                        } else {
                            null
                        }
                        timeTitle ?: stringResource(details.titleId)
                    }

                    "meal" -> {
                        val date = task.date
                        val timeTitle = if (date != null) {
                            if (task.colorId == R.color.typeLate) {
                                stringResource(R.string.coach_meal_title_late)
                            } else {
                                stringResource(R.string.coach_meal_title_time, presenter.formatter.timeFormat.format(date))
                            }
                        } else {
                            null
                        }
                        timeTitle ?: stringResource(details.titleId)
                    }

                    else -> stringResource(details.titleId)
                }
                Text(
                    title,
                    Modifier.fillMaxWidth(),
                    fontSize = 32.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )
                Spacer(Modifier.height(32.dp))
                // Types whose details have no textId, such as water, meal, measure and passive,
                // skip this body text. The string is parsed as HTML using the current dark-theme
                // flag.
                details.textId?.let { textId ->
                    Text(
                        rememberParsedHtml(stringResource(textId), 0.0, isSystemInDarkTheme()),
                        style = MaterialTheme.typography.body1
                    )
                }
                // Types without their own section get a 24 dp gap instead. The mentor text chosen
                // at construction and this section both depend on the level lookup.
                when (task.type) {
                    "water" -> waterContent()
                    "meal" -> mealContent()
                    "measure" -> measureContent()
                    "mentor" -> mentorContent()
                    "passive" -> passiveContent()
                    "ad" -> adContent()
                    "info_premium" -> premiumContent()
                    else -> Spacer(Modifier.height(24.dp))
                }
            }
        }
    }

    /**
     * Shows the mentor hint card, the tip groups for higher levels and the mentor promo. It draws
     * nothing at all when the level lookup returns null.
     */
    @Composable
    internal fun mentorContent() {
        // Remembered without keys, so the level is read once when this composable enters
        // composition. Later recompositions do not refresh it.
        val level = remember { ry1.g(presenter)?.level }
        if (level != null) {
            // hint text together with the details whose actions the hint card shows
            val hint = when (level) {
                // Levels 1 and 2 set only the primary action through copy. They keep whatever
                // secondary action details already holds, which is null for the mentor entry built
                // at construction.
                1 -> Pair(
                    R.string.coach_mentor_hint_1,
                    details.copy(primaryAction = Pair(R.string.coach_mentor_done_1, ResetCoachAction2(this)))
                )

                // Every level other than 1 and 2, including 0 or negative values, takes the last
                // branch, which sets both an acknowledge action and a switch-off-tips action.
                2 -> Pair(
                    R.string.coach_mentor_hint_2,
                    details.copy(primaryAction = Pair(R.string.coach_mentor_done_2, DismissAndSetTabAction(this)))
                )

                else -> Pair(
                    R.string.coach_mentor_hint,
                    details.copy(
                        primaryAction = Pair(R.string.i_see_label, ResetTaskAction(this)),
                        secondaryAction = Pair(R.string.off_tips_label, MentorDisableDialogAction(this))
                    )
                )
            }
            // Keyed on the screen instance, so the coroutine starts once when this section first
            // enters composition. It is cancelled and relaunched only if a different LessonScreen
            // takes its place, and the hint pair it gets is the one from that first run.
            LaunchedEffect(this) { MentorDetailsCoroutine(this@LessonScreen, hint)(this) }
            Divider(Modifier.padding(top = 44.dp))
            // The background is the task colour at medium alpha composited over onBackground. The
            // result is an opaque tint that follows the theme.
            Card(
                modifier = Modifier.padding(vertical = 32.dp),
                backgroundColor = colorResource(task.colorId).copy(alpha = ContentAlpha.medium)
                    .compositeOver(MaterialTheme.colors.onBackground),
                elevation = 0.dp
            ) {
                IconPairContent(hint)()
            }
            // Tip groups appear only from level 3 up. At level 4 and above, the carbs group is
            // placed in front of the five level-3 groups, so level 4 shows six groups and level 3
            // shows five.
            if (level > 2) {
                Divider(Modifier.padding(bottom = 40.dp))
                val levelThreeTips = listOf(
                    Pair(R.string.coach_level_3_sugar_title, R.array.coach_level_3_sugar_tips),
                    Pair(R.string.coach_level_3_fat_title, R.array.coach_level_3_fat_tips),
                    Pair(R.string.coach_level_3_flour_title, R.array.coach_level_3_flour_tips),
                    Pair(R.string.coach_level_3_salt_title, R.array.coach_level_3_salt_tips),
                    Pair(R.string.coach_level_3_total_title, R.array.coach_level_3_total_tips)
                )
                val levelFourTips = if (level > 3) {
                    listOf(Pair(R.string.coach_level_4_carbs_title, R.array.coach_level_4_carbs_tips))
                } else {
                    emptyList()
                }
                // Order matters here, because tipsSection flattens the groups in list order and
                // its offsets follow that order.
                tipsSection(levelFourTips + levelThreeTips, task.colorId)
            }
            // The promo card appears only when the default role is the mentor mode. The same check
            // ends the passive, water and meal sections.
            if (defaultRole == CoachMode.MENTOR) {
                CaptionText(
                    stringResource(R.string.coach_task_details_promo),
                    Modifier.padding(start = 2.dp, top = 48.dp, bottom = 12.dp)
                )
                Card(backgroundColor = colorResource(R.color.flatCard), elevation = 0.dp) {
                    CoachMentorContent(level, this@LessonScreen)
                }
            }
        }
    }

    /**
     * Passive section: a hint, an optional status block, an idle-state line with its buttons,
     * history for the sleep group, body text, tips and an optional promo.
     */
    @Composable
    private fun passiveContent() {
        // Started once per screen instance, like the mentor coroutine.
        LaunchedEffect(this) { PassiveDetailsCoroutine(this@LessonScreen)(this) }
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            PassiveHint()
        }
        // The status block and its coach-change button appear only when the task carries a status
        // string.
        val status = task.status
        if (status != null) {
            Spacer(Modifier.height(24.dp))
            Text(status, style = MaterialTheme.typography.h6)
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                PassiveStatusHint()
            }
            ContentBox {
                Row { ChangeCoachButtonContent(this@LessonScreen)(this) }
            }
        }
        Divider(Modifier.padding(vertical = 24.dp))
        // Idle means no passive slot is found for the current moment. Date() is taken on every
        // recomposition, so the state follows the time of the last redraw.
        val isIdle = presenter.dialogHost.findPassiveSlot(Date(), null) == null
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            PassiveStateText(isIdle)
        }
        Spacer(Modifier.height(12.dp))
        ArrangedBox(horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End)) {
            // The buttons get the same isIdle value as the text above, so both come from one
            // lookup.
            ButtonsRowContent3(this@LessonScreen, isIdle).invoke(this)
        }
        Divider(Modifier.padding(vertical = 24.dp))
        // History card for the sleep group; it renders nothing when no tip entry has that group.
        historySection("sleep")
        Text(
            rememberParsedHtml(stringResource(R.string.coach_passive_text), 0.0, isSystemInDarkTheme()),
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(48.dp))
        // A single group with a null title, drawn from the passive tips array.
        tipsSection(listOf(Pair(null, R.array.coach_passive_tips)), task.colorId)
        if (defaultRole == CoachMode.MENTOR) {
            CaptionText(
                stringResource(R.string.coach_task_details_promo),
                Modifier.padding(start = 2.dp, top = 48.dp, bottom = 12.dp)
            )
            Card(backgroundColor = colorResource(R.color.flatCard), elevation = 0.dp) {
                PassivePromoContent(this@LessonScreen)
            }
        }
    }

    /**
     * Starts the ad coroutine once per screen instance and shows only a spinner in the task
     * colour.
     */
    @Composable
    internal fun adContent() {
        LaunchedEffect(this) { AdDetailsCoroutine(this@LessonScreen).run() }
        CircularProgressIndicator(color = colorResource(task.colorId))
    }

    @Composable
    private fun waterContent() {
        // The date and text live in remembered state that the coroutine and DateAndTitleContent2
        // both use.
        val dateState = remember { mutableStateOf(Date()) }
        val textState = remember { mutableStateOf("") }
        // Keyed on both values, so each change to the date or the text cancels the running
        // coroutine and starts a new one with the current state.
        LaunchedEffect(this, dateState.value, textState.value) {
            WaterDetailsCoroutine(this@LessonScreen, dateState, textState)(this)
        }
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            CoachDetailsText(this@LessonScreen)()
        }
        Spacer(Modifier.height(24.dp))
        // Gives the date and title inputs the body1 style through the local text style.
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.body1) {
            DateAndTitleContent2(dateState, textState)
        }
        Divider(Modifier.padding(vertical = 32.dp))
        // History card for the water group, omitted when no matching entry exists.
        historySection("water")
        Text(
            rememberParsedHtml(stringResource(R.string.coach_water_text), 0.0, isSystemInDarkTheme()),
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(48.dp))
        tipsSection(listOf(Pair(null, R.array.coach_water_tips)), task.colorId)
        if (defaultRole == CoachMode.MENTOR) {
            CaptionText(
                stringResource(R.string.coach_task_details_promo),
                Modifier.padding(start = 2.dp, top = 48.dp, bottom = 12.dp)
            )
            Card(backgroundColor = colorResource(R.color.flatCard), elevation = 0.dp) {
                WaterPromoContent(this@LessonScreen)
            }
        }
    }

    /**
     * Same shape as waterContent. It adds a coach meal text for tasks whose position is not 0 and
     * a food choice row after the history card.
     */
    @Composable
    internal fun mealContent() {
        val dateState = remember { mutableStateOf(Date()) }
        val textState = remember { mutableStateOf("") }
        // As in waterContent, changing the date or text restarts the job with the new values.
        LaunchedEffect(this, dateState.value, textState.value) {
            MealDetailsJob(this@LessonScreen, dateState, textState).run()
        }
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            TaskDetailsTitle(this@LessonScreen)()
        }
        Spacer(Modifier.height(24.dp))
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.body1) {
            DateAndTitleContent2(dateState, textState)
        }
        // Position 0 skips the coach meal text; any other position, negative included, shows it.
        if (task.position != 0) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                CoachMealTextContent(this@LessonScreen)()
            }
        }
        Divider(Modifier.padding(vertical = 32.dp))
        historySection("meal")
        // The food choice row sits between the history card and the meal body text.
        FoodChoiceRow()
        Text(
            rememberParsedHtml(stringResource(R.string.coach_meal_text), 0.0, isSystemInDarkTheme()),
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(48.dp))
        tipsSection(listOf(Pair(null, R.array.coach_meal_tips)), task.colorId)
        if (defaultRole == CoachMode.MENTOR) {
            CaptionText(
                stringResource(R.string.coach_task_details_promo),
                Modifier.padding(start = 2.dp, top = 48.dp, bottom = 12.dp)
            )
            Card(backgroundColor = colorResource(R.color.flatCard), elevation = 0.dp) {
                MealPromoContent(this@LessonScreen)
            }
        }
    }

    /**
     * Measurement section. Unlike the others, it always lists the tracker cards and has no
     * role-dependent promo.
     */
    @Composable
    private fun measureContent() {
        // Runs the measures setup once per screen instance.
        LaunchedEffect(this) { MeasuresDetailsSetup(this@LessonScreen).run() }
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            MeasureHint()
        }
        Divider(Modifier.padding(vertical = 32.dp))
        historySection("tracker")
        Text(
            rememberParsedHtml(stringResource(R.string.coach_measure_text), 0.0, isSystemInDarkTheme()),
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(48.dp))
        tipsSection(listOf(Pair(null, R.array.coach_measures_tips)), task.colorId)
        CaptionText(
            stringResource(R.string.group_measures),
            Modifier.padding(start = 2.dp, top = 48.dp, bottom = 12.dp)
        )
        // Cards are separated by 12 dp gaps with none after the last, so three trackers give two
        // gaps. An empty catalogue draws nothing after the caption.
        ToolCatalog.trackers.forEachIndexed { index, item ->
            TrackerItemCard(item, true)
            if (index < ToolCatalog.trackers.lastIndex) {
                Spacer(Modifier.height(12.dp))
            }
        }
    }

    /**
     * Shows only a spinner in the task colour; nothing is launched here.
     */
    @Composable
    internal fun premiumContent() {
        CircularProgressIndicator(color = colorResource(task.colorId))
    }

    /**
     * Shows the first tip entry whose typeGroup matches, together with a history button for that
     * group. When none matches, the whole section is omitted, caption included.
     */
    @Composable
    fun historySection(typeGroup: String, bottomPadding: Dp = 40.dp) {
        val actions = presenter.stateHolder.tips.value
        // Remembered against the list value read above, so the search reruns only when a different
        // list is read.
        val actionItem = remember(actions) {
            presenter.stateHolder.tips.value.firstOrNull { it.typeGroup == typeGroup }
        }
        if (actionItem != null) {
            CaptionText(
                stringResource(R.string.coach_task_details_history),
                Modifier.padding(start = 2.dp, bottom = 12.dp)
            )
            // The bottom padding, 40 dp by default, separates the card from the content that
            // follows.
            Card(
                modifier = Modifier.padding(bottom = bottomPadding),
                backgroundColor = colorResource(R.color.flatCard),
                elevation = 0.dp
            ) {
                Column {
                    showActionItem(actionItem)
                    ContentBox(Modifier.padding(8.dp)) {
                        HistoryButtonContent(this@LessonScreen, typeGroup)(this, j0.k_2.of(currentComposer), 0)
                    }
                }
            }
        }
    }

    /**
     * Shows a paged card of tips taken from string-array resources, with a title row, a next
     * button and a button row below. With an empty list only the caption appears.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun tipsSection(tips: List<Pair<Int?, Int>>, colorId: Int) {
        CaptionText(
            stringResource(R.string.coach_task_details_tips),
            Modifier.padding(start = 2.dp, bottom = 12.dp)
        )
        if (tips.isNotEmpty()) {
            Card(
                backgroundColor = colorResource(colorId).copy(alpha = ContentAlpha.medium * 0.5f),
                elevation = 0.dp
            ) {
                Column {
                    // every tip string with its group title and the running offset of its group
                    val tipItems = remember(tips) {
                        // Flattens every group into one list of title, offset and text triples, in
                        // group order. Remembered against the tips list so the resources are read
                        // again only when the list changes.
                        val result = ArrayList<Triple<Int?, Int, String>>()
                        var offset = 0
                        tips.forEachIndexed { index, pair ->
                            val strings = presenter.context.resources.getStringArray(pair.second)
                            // The offset is set before the group's strings are added. A group that
                            // is not last gets the running count including its own strings; the
                            // last group always gets 0. With groups of 3 and 2 strings, the first
                            // three triples carry 3 and the last two carry 0, and a single group
                            // always carries 0.
                            offset = if (index == tips.lastIndex) 0 else offset + strings.size
                            for (text in strings) {
                                result.add(Triple(pair.first, offset, text))
                            }
                        }
                        result
                    }
                    // The pager opens on a random tip, and its page count comes from the flattened
                    // list. For example, five tips give pages 0 to 4 and a start page among them.
                    val pagerState = rememberPagerState(initialPage = Random.nextInt(tipItems.size)) { tipItems.size }
                    val scope = rememberCoroutineScope()
                    // Keyed on the current page, so a new derived state is built whenever the
                    // pager settles on another index.
                    val titleState = remember(pagerState.currentPage) {
                        derivedStateOf(CurrentTipTitle(tipItems, pagerState))
                    }
                    // A null title replaces the header row with a 16 dp gap, and the next button
                    // is then not shown either.
                    if (titleState.value == null) {
                        Spacer(Modifier.height(16.dp))
                    } else {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                TipTitle(titleState)
                            }
                            // The next button gets the coroutine scope, the pager state and the
                            // flattened tips, so it can act on the same pager the tips are shown
                            // in.
                            labelledIconButton(
                                R.drawable.ic_navigate_next_black_24dp,
                                R.string.continue_label,
                                color = MaterialTheme.colors.surface,
                                action = ScopedSaveLauncher(scope, pagerState, tipItems)
                            )
                        }
                    }
                    // animateContentSize smooths the height change when pages of different length
                    // are shown.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 4.dp)
                            .animateContentSize()
                    ) {
                        // Pages are 16 dp apart and aligned to the top, so shorter tips do not
                        // float in the middle.
                        HorizontalPager(
                            state = pagerState,
                            pageSpacing = 16.dp,
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            TipPage(tipItems, page)
                        }
                    }
                    // The button row below the pager gets the same scope, pager state and tips as
                    // the next button.
                    ArrangedBox(Modifier.padding(6.dp)) {
                        TipsButtonsRow(scope, pagerState, tipItems)(this, j0.k_2.of(currentComposer), 0)
                    }
                }
            }
        }
    }

    /**
     * Resource ids for the sheet title and an optional body, plus up to two actions. Each action
     * pairs a label string id with the callback to run. Being a data class, it supports copy,
     * which mentorContent uses to swap actions while keeping the title and text.
     */
    data class TaskDetails(
        val titleId: Int,
        val textId: Int? = null,
        val primaryAction: Pair<Int, () -> Unit>? = null,
        val secondaryAction: Pair<Int, () -> Unit>? = null
    )
}
