/*
 * Draws the coach screen. CoachScreen waits for a pair of task lists filled in by
 * DashboardRefreshJob, then shows either a full-screen timer for a running sleep (SleepTask) or
 * the scrolling MeasuresSection. MeasuresSection stacks three things: TaskSections (meal and water
 * visors from DailyTasks, then the task and advice lists as horizontal rows or a TaskGrid), one
 * card per tracker, and a floating course button. Nearly every composable reads its collaborators
 * from presenterLocal.current. ExpandToggle writes tasksExpanded into the profile settings, and
 * TaskSections reads that flag back to choose rows or grid. Horizontal row scroll states are
 * stored in and restored from DescriptionScreenData, and tapping a card or visor queues a
 * LessonScreen on the navigator.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach.CoachMode
import app.coach2.CoursePanel
import app.coach2.defaultRole
import app.coach2.iconFontFamily
import app.coach2.layoutParams
import app.coach2.numberStyle
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.content.ToolCatalog
import app.dialog.DialogData
import app.measure.dialogs.CaptionText
import app.measure.dialogs.colorButton
import app.measure.dialogs.labelledIconButton
import app.timeutil.formatCoachTime
import app.timeutil.rememberParsedHtml
import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Task

@Composable
fun CoachScreen(screenData: DescriptionScreenData) {
    Surface(color = colorResource(R.color.background)) {
        // init provides the stateHolder, navigator, dialogHost and context that the rest of this
        // screen relies on.
        val init = presenterLocal.current
        // Holds (tasks, advices). It is handed to DashboardRefreshJob, and null means no result
        // has arrived yet.
        val a = remember { mutableStateOf<Pair<List<Task>, List<Task>>?>(null) }
        // Tasks are rebuilt whenever the profile, the study level, the actions or the schedule
        // changes, and every 30 s in between. Until the first result arrives the pair is null and
        // the surface stays empty.
        LaunchedEffect(
            init.stateHolder.profile.value,
            init.stateHolder.streak.value,
            init.stateHolder.tips.value,
            init.stateHolder.schedule.value,
            block = DashboardRefreshJob(init, a)
        )
        val pair = a.value
        if (pair != null) {
            val first = pair.first
            val second = pair.second
            // A running sleep is shown on its own instead of the task lists
            if (first.size == 1 && first[0].type == "sleep") {
                SleepTask(first[0])
            } else {
                // The first list of the pair is passed as the tasks and the second as the advices.
                MeasuresSection(screenData, first, second)
            }
        }
    }
}

@Composable
fun MeasuresSection(screenData: DescriptionScreenData, tasks: List<Task>, advices: List<Task>) {
    // BottomEnd alignment, together with Fab being the last child, puts the button over the
    // bottom-right corner of the scrolling column.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(screenData))
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // Coach tasks
            TaskSections(screenData, tasks, advices)
            CaptionText(stringResource(R.string.group_measures), Modifier.padding(start = 2.dp, top = 48.dp, bottom = 14.dp))
            // Measures
            Column(
                Modifier.fillMaxWidth().padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // One TrackerItemCard per catalog entry, in catalog order, spaced 16 dp apart.
                for (tracker in ToolCatalog.trackers) {
                    TrackerItemCard(tracker)
                }
            }
        }
        Fab()
    }
}

@Composable
fun SleepTask(task: Task) {
    // Without a start date nothing is drawn, so the screen stays an empty surface.
    val date = task.date
    if (date != null) {
        Box(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val init = presenterLocal.current
                CaptionText(stringResource(R.string.coach_sleep_label), Modifier, false)
                Box(Modifier.padding(top = 20.dp, bottom = 36.dp), contentAlignment = Alignment.Center) {
                    // progress is the fraction of the current hour of sleep that has passed. It
                    // drives the foreground ring.
                    val progress = remember { mutableStateOf(0f) }
                    var elapsed by remember { mutableStateOf(0L) }
                    // Keying on elapsed rebuilds the derived text on each tick. formatCoachTime
                    // gets whole seconds, so 61 500 ms becomes 61.
                    val text = remember(elapsed) {
                        derivedStateOf { formatCoachTime(init.context, elapsed / 1000L) }
                    }
                    // The text shrinks once the first hour is over: 3 599 999 ms still gives 56
                    // sp, while 3 600 000 ms gives 48 sp.
                    val fontSize = remember(elapsed) {
                        derivedStateOf { if (elapsed < 3_600_000L) 56.sp else 48.sp }
                    }
                    // Ticks the time passed since the sleep started
                    LaunchedEffect(Unit) {
                        // The Unit key keeps this loop from restarting on recomposition. It runs
                        // until SleepTask leaves composition, updating about once a second.
                        while (true) {
                            elapsed = Date().time - date.time
                            // Example: after 90 minutes elapsed is 5 400 000 ms. 5 400 000 mod 3
                            // 600 000 is 1 800 000, divided by 3 600 000 gives 0.5, so the ring is
                            // half full. It drops back to 0 at each full hour.
                            progress.value = (elapsed % 3_600_000L) / 3_600_000f
                            delay(1000)
                        }
                    }
                    // Full ring at 25 % alpha used as the track. The next indicator is drawn over
                    // it with the real progress and round caps.
                    CircularProgressIndicator(
                        1.0f,
                        Modifier.size(280.dp).alpha(0.25f),
                        colorResource(task.colorId),
                        16.dp,
                        strokeCap = StrokeCap.Square
                    )
                    CircularProgressIndicator(
                        progress.value,
                        Modifier.size(280.dp),
                        colorResource(task.colorId),
                        16.dp,
                        strokeCap = StrokeCap.Round
                    )
                    Text(
                        text.value,
                        Modifier.padding(horizontal = 8.dp),
                        color = colorResource(task.colorId),
                        fontSize = fontSize.value,
                        fontWeight = FontWeight.Medium,
                        style = numberStyle(MaterialTheme.typography.h5)
                    )
                }
                val stopIcon = painterResource(R.drawable.stop_black_24dp)
                val doneLabel = stringResource(R.string.coach_sleep_done)
                // The dialog host is passed to StopSleepReference, which becomes the click handler
                // of the stop button.
                val sleep = init.dialogHost
                colorButton(
                    doneLabel,
                    color = MaterialTheme.colors.secondary,
                    icon = stopIcon,
                    onClick = StopSleepReference(sleep)
                )
            }
        }
    }
}

@Composable
fun DailyTasks() {
    val init = presenterLocal.current
    val value = init.stateHolder.tips.value
    val course = init.stateHolder.getProfile().course
    // The last marks are rebuilt only when the actions list or the course changes, not on every
    // recomposition.
    val actions = remember(value, course) {
        val last = LastActions()
        // The flags on the object from ry1.g(init) decide which of meal and water are searched. A
        // null result leaves both fields of LastActions unset.
        val current = ry1.g(init)
        if (current != null) {
            // Latest meal and water marks that are already in the past
            if (current.mealOn) {
                // firstOrNull takes the first match in list order. Entries without a timestamp or
                // with one that is not yet in the past are skipped. Date() is evaluated again for
                // each element.
                last.meal = init.stateHolder.tips.value.firstOrNull { action ->
                    action.type == "tracker_meal" && action.timestamp != null &&
                        action.timestamp!!.toDate().before(Date())
                }
            }
            if (current.waterOn) {
                last.water = init.stateHolder.tips.value.firstOrNull { action ->
                    action.type == "tracker_water" && action.timestamp != null &&
                        action.timestamp!!.toDate().before(Date())
                }
            }
        }
        last
    }
    // Nothing is shown when ry1.g(init) is null or when both mealOn and waterOn are false.
    ry1.g(init)?.let {
        if (it.mealOn || it.waterOn) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                // Ordinal 0 shows the time left to finishTime, and ordinal 1 shows a caption. Any
                // other ordinal leaves only the two buttons in the row.
                when (defaultRole.ordinal) {
                    0 -> {
                        val context = init.context
                        // interval is milliseconds until finishTime. Under a minute (including a
                        // time already passed) gives the end text. 5 h (18 000 000 ms) gives the
                        // time text for 18 000 s. 3.5 days (302 400 000 ms) gives days = 3,
                        // because integer division truncates.
                        val label = (it.finishTime.toDate().time - Date().time).let { interval ->
                            when {
                                interval < 60000L -> context.getString(R.string.coach_to_finish_end)
                                interval < 86400000L -> context.getString(
                                    R.string.coach_to_finish_time,
                                    formatCoachTime(context, interval / 1000L)
                                )
                                else -> {
                                    val days = (interval / 86400000L).toInt()
                                    context.getString(
                                        R.string.coach_to_finish_days,
                                        context.resources.getQuantityString(R.plurals.days_plurals, days, days)
                                    )
                                }
                            }
                        }
                        // The label goes through rememberParsedHtml before display. weight(1f)
                        // lets it take the free width and pushes the buttons to the end.
                        Text(
                            rememberParsedHtml(label, null, false),
                            Modifier.padding(start = 2.dp, bottom = 14.dp).weight(1f),
                            style = MaterialTheme.typography.body1
                        )
                    }
                    1 -> CaptionText(
                        stringResource(R.string.group_visor),
                        Modifier.padding(start = 2.dp, bottom = 14.dp).weight(1f)
                    )
                }
                labelledIconButton(R.drawable.ic_tune_black_24dp, R.string.part_course, action = {
                    init.navigator.navigateTo(CourseSection())
                })
                // ry1.g(init) is read again at click time, so the choice follows the current
                // sleepStart, not the value seen at composition.
                labelledIconButton(R.drawable.ic_hotel_black_24dp, R.string.coach_task_sleep, action = {
                    if (ry1.g(init)?.sleepStart != null) {
                        // With a recorded start, a "sleep" task built from that start date is
                        // opened as a lesson.
                        init.navigator.setPendingScreen(LessonScreen(init.dialogHost.createTask("sleep", ry1.g(init)?.sleepStart?.toDate()), init))
                    } else {
                        val router = init.navigator
                        val context = init.context
                        // Without a start, a dialog explains the passive mode. Its done action
                        // calls startCourse on the dialog host.
                        val dialog = DialogData(
                            title = context.getString(R.string.coach_sleep_label),
                            message = context.getString(R.string.coach_passive_details),
                            doneLabel = context.getString(R.string.coach_passive_done),
                            doneAction = { init.dialogHost.startCourse() },
                            cancelLabel = context.getString(R.string.close_label),
                            lottieId = R.raw.coffie_sleeping
                        )
                        router.setDialog(dialog)
                    }
                })
            }
            // Both visors have weight 0.5, so two share the width equally. A single one takes the
            // whole row, because weights are shared among the weighted children only.
            Row(Modifier.fillMaxWidth()) {
                if (it.mealOn) {
                    // The type "meal" selects the visor text resource inside TaskVisor.
                    // actions.meal supplies the time of the last mark.
                    TaskVisor(
                        Task("meal", "\ue56c", R.color.typeMeal, R.string.coach_meal_label),
                        Modifier.weight(0.5f),
                        actions.meal
                    )
                }
                // The 8 dp gap appears only when both visors are present.
                if (it.mealOn && it.waterOn) {
                    Spacer(Modifier.width(8.dp))
                }
                if (it.waterOn) {
                    TaskVisor(
                        Task("water", "\ue544", R.color.typeWater, R.string.coach_water_label),
                        Modifier.weight(0.5f),
                        actions.water
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
fun Fab() {
    val init = presenterLocal.current
    val showFab = remember { mutableStateOf(false) }
    // Recomputed when the result of ry1.g(init) changes by equality. The button shows only if that
    // result exists and either the role is REMINDER or its level is above 1. For example, level 1
    // in any other role hides it.
    LaunchedEffect(ry1.g(init)) {
        val existing = ry1.g(init)
        showFab.value = existing != null && (defaultRole == CoachMode.REMINDER || existing.level > 1)
    }
    AnimatedVisibility(
        showFab.value,
        enter = slideInVertically(tween(300, 200)) { it },
        exit = ExitTransition.None
    ) {
        val tint = colorResource(R.color.onColored)
        val background = MaterialTheme.colors.secondary
        FloatingActionButton(
            onClick = { init.navigator.navigateTo(CourseSection()) },
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            backgroundColor = background,
            contentColor = tint
        ) {
            Icon(painterResource(R.drawable.ic_tune_black_24dp), contentDescription = null)
        }
    }
}

@Composable
fun TaskSections(
        screenData: DescriptionScreenData,
        tasks: List<Task>,
        advices: List<Task>) = Column(Modifier.fillMaxWidth()) {
    val init = presenterLocal.current
    // The help row with the details button appears only while the profile has no course.
    if (init.stateHolder.getProfile().course == null) {
        Row(Modifier.padding(top = 10.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                labelledIconButton(R.drawable.ic_help_outline_black_24dp, R.string.details_label, action = {
                    init.showDescription()
                })
            }
            Spacer(Modifier.width(16.dp))
            Text(stringResource(R.string.coach_description), style = MaterialTheme.typography.caption)
        }
    }
    // Read from the profile settings on each composition. ExpandToggle writes the same flag back
    // through setSettings.
    val isExpanded = init.stateHolder.getProfile().settings.tasksExpanded

    // Coach tasks
    if (tasks.isNotEmpty()) {
        // The meal and water visors appear only when there is at least one task.
        DailyTasks()
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            CaptionText(
                stringResource(R.string.group_notices),
                Modifier.padding(start = 2.dp, bottom = 14.dp).weight(1f)
            )
            ExpandToggle(isExpanded)
        }
        if (isExpanded) {
            TaskGrid(tasks, true)
        } else {
            var rowModifier: Modifier = Modifier.fillMaxWidth()
            // A single task gets no scrolling; TaskCard receives whole = true and stretches to
            // full width.
            if (tasks.size > 1) {
                // Keeps the horizontal scroll position in the screen data
                val initial = remember { screenData.tasksScroll?.value ?: 0 }
                val scroll = rememberScrollState(initial)
                screenData.tasksScroll = scroll
                rowModifier = rowModifier.horizontalScroll(scroll)
            }
            Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the first card gets expand = true, so only it bounces.
                tasks.forEachIndexed { index, task ->
                    TaskCard(task, index == 0, tasks.size == 1)
                }
            }
        }
    }
    if (advices.isNotEmpty()) {
        // The advices caption appears only below tasks. Without tasks the expand toggle moves here
        // instead, since the tasks header row is absent.
        if (tasks.isNotEmpty()) {
            CaptionText(
                stringResource(R.string.group_advices),
                Modifier.padding(start = 2.dp, top = 36.dp, bottom = 14.dp)
            )
        } else {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                ExpandToggle(isExpanded)
            }
        }
        if (isExpanded) {
            // Advices animate their first card only when there are no tasks, so at most one
            // bouncing card is on screen.
            TaskGrid(advices, tasks.isEmpty())
        } else {
            var rowModifier: Modifier = Modifier.fillMaxWidth()
            if (advices.size > 1) {
                val initial = remember { screenData.advicesScroll?.value ?: 0 }
                val scroll = rememberScrollState(initial)
                screenData.advicesScroll = scroll
                rowModifier = rowModifier.horizontalScroll(scroll)
            }
            Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                advices.forEachIndexed { index, task ->
                    TaskCard(task, tasks.isEmpty() && index == 0, advices.size == 1)
                }
            }
        }
    }
    // The course panel closes the section whether or not either list had items.
    CoursePanel()
}

@Composable
fun TaskGrid(list: List<Task>, expand: Boolean) {
    // The column count from layoutParams is clamped to 1–4, so a value of 0 or 6 becomes 1 or 4.
    val columns = layoutParams.computeColumns().coerceIn(1, 4)
    Column(Modifier.fillMaxWidth()) {
        if (list.size == 1) {
            // A lone card spans full width with an aspect ratio equal to the column count, so it
            // is as tall as one grid cell. With 3 columns its width is three times its height.
            TaskCard(list[0], expand, true, Modifier.fillMaxWidth().aspectRatio(columns.toFloat()))
        } else {
            // With 7 tasks and 3 columns, chunked gives rows of 3, 3 and 1. Rows after the first
            // are separated by 8 dp.
            list.chunked(columns).forEachIndexed { rn, row ->
                if (rn > 0) {
                    Spacer(Modifier.height(8.dp))
                }
                Row(Modifier.fillMaxWidth()) {
                    // A short row is filled up with empty cells
                    val cells: List<Task?> = (columns - row.size).takeIf { it > 0 }?.let { missing ->
                        row + List<Task?>(missing) { null }
                    } ?: row
                    cells.forEachIndexed { column, task ->
                        if (column > 0) {
                            Spacer(Modifier.width(8.dp))
                        }
                        if (task != null) {
                            TaskCard(
                                task,
                                expand && rn == 0 && column == 0,
                                visor = Modifier.weight(1f).aspectRatio(1f)
                            )
                        } else {
                            // An empty weighted square keeps real cards the same size as in full
                            // rows.
                            Box(Modifier.weight(1f).aspectRatio(1f))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ExpandToggle(isExpanded: Boolean) {
    val init = presenterLocal.current
    // Stores a copy of the current settings with only tasksExpanded changed. TaskSections picks
    // the flag up from the profile.
    IconToggleButton(isExpanded, onCheckedChange = { checked ->
        init.stateHolder.setSettings(init.stateHolder.getProfile().settings.copy(
                tasksExpanded = checked))
    }) {
        if (isExpanded) {
            Icon(painterResource(R.drawable.ic_expand_less_black_24dp), stringResource(R.string.drop_up))
        } else {
            Icon(painterResource(R.drawable.ic_expand_more_black_24dp), stringResource(R.string.drop_down))
        }
    }
    // The course button is added only while ry1.g(init) returns a value.
    if (ry1.g(init) != null) {
        labelledIconButton(R.drawable.ic_tune_black_24dp, R.string.part_course, action = {
            init.navigator.navigateTo(CourseSection())
        })
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaskCard(
        t: Task,
        expand: Boolean = false,
        whole: Boolean = false,
        visor: Modifier? = null) {
    val init = presenterLocal.current
    // Every tap opens the task as a lesson. For "info_review" it also asks the review manager for
    // a review flow.
    val onClick = {
        val um = t.type == "info_review"
        if (um) {
            val reviews = init.scheduleManager
            val activity = reviews.activity
            if (activity != null) {
                // The review flow is launched only when an activity is present and the request
                // succeeded. Navigation does not wait for it.
                reviews.reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        reviews.reviewManager.launchReviewFlow(activity, request.result)
                    }
                }
            }
        }
        init.navigator.setPendingScreen(LessonScreen(t, init))
    }
    // A supplied modifier, as TaskGrid passes, replaces the default sizing entirely. Otherwise
    // cards are 152 dp tall and either full width, 246 dp for weighty tasks, or 152 dp wide.
    val modifier = visor ?: Modifier.height(152.dp).let {
        if (whole) it.fillMaxWidth() else it.width(if (t.weighty) 246.dp else 152.dp)
    }
    // Repeated tasks fade out step by step, but not below 0.4
    val color =
        if (t.count <= 0) {
            colorResource(t.colorId)
        } else {
            val early = colorResource(R.color.typeEarly)
            val c = (1 - t.count * .2f).let {
                if (it < .4f) .4f else it
            }
            early.copy(alpha = c)
        }
    Card(onClick, modifier, backgroundColor = color, elevation = 0.dp) {
        Box(Modifier.fillMaxSize()) {
            val contentColor = colorResource(R.color.onColored)
            // The status text sits in the top-right corner only when the task has one.
            if (t.status != null) {
                Text(
                    t.status,
                    Modifier.padding(horizontal = 10.dp, vertical = 8.dp).align(Alignment.TopEnd),
                    color = contentColor,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.caption
                )
            }
            // Only an expanded card runs the infinite transition. It moves 0 → 4 dp in 200 ms
            // after a 1200 ms delay, then reverses.
            val bounce: State<Dp>? = if (expand) {
                val transition = rememberInfiniteTransition("animation_first_task_transition")
                transition.animateValue(
                    0.dp,
                    4.dp,
                    Dp.VectorConverter,
                    infiniteRepeatable(tween(200, 1200, FastOutLinearInEasing), RepeatMode.Reverse),
                    "animation_first_task"
                )
            } else {
                null
            }
            Text(
                t.symbol,
                Modifier.align(Alignment.Center).graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(bounce) {
                    { translationY = -(bounce?.value?.toPx() ?: 0f) }
                }),
                color = contentColor,
                fontSize = 56.sp,
                fontFamily = iconFontFamily
            )
            Text(
                stringResource(t.labelId),
                Modifier.padding(horizontal = 10.dp, vertical = 8.dp).align(Alignment.BottomStart),
                color = contentColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaskVisor(
    t: Task,
    modifier: Modifier = Modifier,
    lastTask: Action? = null
) {
    val init = presenterLocal.current
    // Seconds passed since the last mark, or null without one
    val message: () -> Long? = remember(lastTask) {
        {
            lastTask?.timestamp?.let { instant ->
                Timestamp.now().seconds - instant.seconds
            }
        }
    }
    // Remembered per task, so the same handler is reused until the task changes.
    val onClick: () -> Unit = remember(t) {
        { init.navigator.setPendingScreen(LessonScreen(t, init)) }
    }
    // The tint is the task color at a fraction of medium alpha, composited over the surface color,
    // which gives an opaque pale background.
    val alpha = colorResource(t.colorId).copy(alpha = ContentAlpha.medium * 0.18f)
        .compositeOver(MaterialTheme.colors.surface)
    val border = BorderStroke(1.dp, colorResource(t.colorId).copy(alpha = ContentAlpha.medium))
    Card(onClick, Modifier.then(modifier), backgroundColor = alpha, border = border, elevation = 0.dp) {
        Box(Modifier.padding(8.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Starts with the age at composition. The tick loop then refreshes it every
                // second.
                val since = remember(message) { mutableStateOf(message()) }
                val tick: suspend CoroutineScope.() -> Unit = remember(since, message) {
                    {
                        while (true) {
                            delay(1000)
                            since.value = message()
                        }
                    }
                }
                // Keyed on message, so the ticking restarts when the last action changes. It stops
                // when the visor leaves composition.
                LaunchedEffect(message, tick)
                Text(t.symbol, color = colorResource(t.colorId), fontSize = 56.sp, fontFamily = iconFontFamily)
                // Only "water" and "meal" visors show a text under the symbol. Other types show
                // the symbol alone.
                val textRes = when (t.type) {
                    "water" -> R.string.coach_visor_water
                    "meal" -> R.string.coach_visor_meal
                    else -> null
                }
                if (textRes != null) {
                    Spacer(Modifier.height(12.dp))
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        val seconds = since.value
                        Text(
                            if (seconds != null) {
                                stringResource(textRes, formatCoachTime(init.context, seconds))
                            } else {
                                stringResource(textRes)
                            },
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The plus icon is centered in the card's box at medium alpha, drawn over the column.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}
