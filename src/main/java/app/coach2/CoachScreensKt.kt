/*
 * Compose sections of the coaching screens: the course and points summary, the course settings
 * page, a food-list choice row, an external link card, a lesson "read" overlay, the points summary
 * line, and a points-to-tier mapping. Each composable reads the router from presenterLocal and
 * takes its data from the router's stateHolder or from ry1.g(router). User choices go back through
 * the router's dialogHost, navigator or viewHost. Course levels are 1-based, so every list lookup
 * subtracts one and every write adds one back.
 */
package app.coach2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach.CoachMode
import app.content.LessonCatalog
import app.content.StudyLesson
import app.measure.dialogs.ActionItem
import app.measure.dialogs.ContentBox as ButtonBox
import app.measure.dialogs.ArrangedBox as ButtonsRow
import app.measure.dialogs.CaptionText
import app.measure.dialogs.showSwitchItem
import app.measure.dialogs.showRadioDialog
import app.measure.dialogs.resourceLabelButton
import app.measure.dialogs.resourceTextButton
import app.measure.dialogs.textButton
import app.billing.NavigationDecorator.Companion.navigateTo
import app.screens.CourseSection
import app.screens.HistoryTabContent
import app.screens.StudyLessonAction
import app.timeutil.rememberParsedHtml
import com.yandex.mobile.ads.impl.ry1
import ru.mellerex.fat.burner.R

val defaultRole: CoachMode = CoachMode.MENTOR

/**
 * Shows the course block only when the profile has a course, and the points block only when the
 * streak value is positive, so either block can appear alone.
 */
@Composable
fun CoursePanel() {
    val router = presenterLocal.current
    val course = router.stateHolder.getProfile().course
    if (course != null) {
        CaptionText(stringResource(R.string.part_course), Modifier.padding(horizontal = 16.dp).padding(top = 32.dp, bottom = 8.dp))
        val title = stringResource(R.string.coach_course_params_level_title)
        val labels = stringArrayResource(R.array.coach_course_params_level_labels)
        // Levels are 1-based while the label array is 0-based; any level of 1 or less falls back
        // to the first label, so level 3 reads labels[2].
        val index = course.level - 1
        showSwitchItem(
            title,
            labels[if (index <= 0) 0 else index],
            icon = R.drawable.ic_tune_black_24dp,
            trailingIcon = R.drawable.ic_baseline_arrow_forward_24px,
            onClick = {
                navigateTo(router.navigator, CourseSection())
            }
        )
    }
    // Both the points count and the study tier come from stateHolder. streak.value holds the
    // points, and getStreak() gives the tier index into study_levels_labels, with 0 used when it
    // is null.
    val points = router.stateHolder.streak.value
    if (points != null && points > 0) {
        val studyLevel = router.stateHolder.getStreak() ?: 0
        CaptionText(stringResource(R.string.coach_points_label), Modifier.padding(horizontal = 16.dp).padding(top = 32.dp, bottom = 8.dp))
        val title = stringResource(R.string.coach_points_title, stringArrayResource(R.array.study_levels_labels)[studyLevel])
        val pointsText = pluralStringResource(R.plurals.points_plurals, points, points)
        // The description combines the plural points text with LessonCatalog.totalLessonCount, so
        // it reads as a count out of all lessons.
        ActionItem(
            title,
            stringResource(R.string.coach_points_description, pointsText, LessonCatalog.totalLessonCount),
            iconRes = R.drawable.ic_info_24px,
            info = stringResource(R.string.coach_points_info),
            buttonRes = R.string.details_label,
            onClick = {
                router.onNotificationAction("screen", "screen_history")
                router.stateHolder.applyActionsFilter(router.stateHolder.getProfile().settings.historyFilter.copy(showStudy = true, showCalculators = false, showMeasures = false, showSleep = false, showWater = false, showMeal = false), false)
                navigateTo(router.navigator, HistoryTabContent())
            }
        )
    }
}

/**
 * Course settings page, shown only when ry1.g(router) returns a course. It scrolls vertically, and
 * pagerState is not read here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CourseLevelPanel(pagerState: PagerState) {
    val router = presenterLocal.current
    val course = ry1.g(router)
    if (course != null) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            val level = course.level
            Image(
                painterResource(
                    when (level) {
                        1 -> R.drawable.level_1
                        2 -> R.drawable.level_2
                        3 -> R.drawable.level_3
                        4 -> R.drawable.level_4
                        else -> R.drawable.level_5
                    }
                ),
                null,
                Modifier.fillMaxWidth().aspectRatio(3f),
                contentScale = ContentScale.Crop
            )
            CaptionText(stringResource(R.string.coach_course_params_general_level), Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 8.dp))
            val title = stringResource(R.string.coach_course_params_level_title)
            val labels = stringArrayResource(R.array.coach_course_params_level_labels).toList()
            val descriptions = stringArrayResource(R.array.coach_course_params_level_descriptions).toList()
            val index = course.level - 1
            showRadioDialog(
                labels,
                descriptions,
                if (index > 0) index else 0,
                title,
                icon = R.drawable.ic_outline_edit_24px,
                action = { selected ->
                    router.dialogHost.setLevel(selected + 1)
                }
            )
            Box(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)) { IherbLinkScreen(level) }
            CaptionText(stringResource(R.string.coach_course_params_general_duration), Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 8.dp))
            // Divides the span between start and finish in milliseconds by the length of one day
            // and drops the remainder. For example, 21 days and 5 hours gives 21.
            val days = ((course.finishTime.toDate().time - course.startTime.toDate().time) / 86400000L).toInt()
            val durationTitle = router.context.resources.getQuantityString(R.plurals.days_plurals, days, days)
            val period = stringResource(
                R.string.coach_time_from_to,
                router.formatter.dateFormat.format(course.startTime.toDate()),
                router.formatter.dateFormat.format(course.finishTime.toDate())
            )
            // The last entry of each list is the custom choice
            val durations = stringArrayResource(R.array.coach_onboard_duration_values).toList() +
                listOf(stringResource(R.string.coach_onboard_duration_custom_empty))
            val daysValues = stringArrayResource(R.array.coach_onboard_days_values).toList()
            // Indices 0 to 2 pick a preset span, and any later index, such as the trailing custom
            // entry, opens a date picker instead.
            showRadioDialog(
                durations,
                daysValues + listOf(stringResource(R.string.coach_onboard_meal_custom_empty)),
                title = durationTitle,
                subtitle = period,
                icon = R.drawable.ic_outline_edit_24px,
                action = { selected ->
                    if (selected < 3) {
                        // Index 0 shifts by 7 days, index 1 by 21 and index 2 by 56.
                        router.dialogHost.shiftStart(listOf(7, 21, 56)[selected])
                    } else {
                        // When viewHost is null the custom choice does nothing.
                        val picker = router.viewHost
                        if (picker != null) {
                            // The calendar's current time is saved first to serve as the picker's
                            // minimum. The calendar is then moved to the course finish so the
                            // picker opens on that date.
                            val date = picker.calendar.time
                            picker.calendar.time = course.finishTime.toDate()
                            picker.showDatePicker(min = date.time, listener = DateSetListener(picker, router))
                        }
                    }
                }
            )
            CaptionText(stringResource(R.string.coach_course_params_general_stop), Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 8.dp))
            // Stop section: a dimmed explanation above a button whose action is a
            // StopCourseDialogAction.
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    StopCourseDescription()
                }
                ButtonBox(Modifier.padding(top = 16.dp)) {
                    resourceTextButton(R.string.coach_course_stop_label, R.drawable.ic_flag_24dp, action = StopCourseDialogAction(router))
                }
            }
        }
    }
}

/**
 * The row appears only for course levels above 2, and the value passed to both filter actions is
 * the level minus 2. Level 3 gives 1 and level 5 gives 3; lower levels or no course hide the row,
 * divider included.
 */
@Composable
fun FoodChoiceRow() {
    val router = presenterLocal.current
    val course = ry1.g(router)
    val level = course?.level?.takeIf { it > 2 }?.let { it - 2 }
    if (level != null) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            FoodChoiceDescription()
        }
        ButtonsRow(Modifier.padding(top = 16.dp)) {
            // The thumbs-down button uses valueUp coloring and the thumbs-up button uses
            // valueDown.
            resourceLabelButton(R.string.food_list_bad, R.drawable.ic_thumb_down_black_24dp, colorRes = R.color.valueUp, action = FoodFilterOffAction(level, router))
            resourceLabelButton(R.string.food_list_good, R.drawable.ic_thumb_up_black_24dp, colorRes = R.color.valueDown, action = FoodFilterOnAction(level, router))
        }
        Divider(Modifier.padding(top = 24.dp, bottom = 32.dp))
    }
}

/**
 * Link card that opens a web page in an external viewer. A non-null level adds a level-specific
 * anchor to the link.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IherbLinkScreen(level: Int? = null) {
    val router = presenterLocal.current
    // Keyed on level, so the lambda is rebuilt only when the level changes. The same lambda serves
    // both the card tap and the details button.
    val onClick = remember(level) {
        {
            val helper = router.viewHost
            if (helper != null) {
                // For level 2 the anchor becomes "#level_2". For a null level an empty string is
                // formatted into the link instead.
                val anchor = if (level != null) "#level_" + level else null
                val context = helper.activity
                val uri = Uri.parse(context.getString(R.string.iherb_page_link, anchor ?: ""))
                // Launches a plain view intent from the host activity. When viewHost is null the
                // tap is ignored.
                context.startActivity(Intent("android.intent.action.VIEW", uri))
            }
        }
    }
    Card(onClick = onClick, border = BorderStroke(1.dp, MaterialTheme.colors.surface), elevation = 0.dp) {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp)) {
                Image(
                    painterResource(R.drawable.icon),
                    null,
                    Modifier.padding(top = 4.dp, end = 16.dp).size(48.dp),
                    contentScale = ContentScale.Crop
                )
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.iherb_page_title), style = MaterialTheme.typography.subtitle1)
                    Spacer(Modifier.height(4.dp))
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        IherbPageDescription()
                    }
                }
            }
            ButtonBox(Modifier.padding(horizontal = 6.dp)) {
                DetailsButton(onClick)(this)
            }
        }
    }
    // The spacer sits after the card, so every placement gets the same 16 dp gap below it.
    Spacer(Modifier.height(16.dp))
}

/**
 * Overlay button for opening a lesson. A lesson that is already done gets no overlay at all.
 */
@Composable
fun LessonReadSection(lesson: StudyLesson) {
    if (lesson.isDone) {
        return
    }
    // The vertical gradient runs from transparent to onBackground, fading the content behind the
    // button.
    Box(
        contentModifier
            .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colors.onBackground)))
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        val router = presenterLocal.current
        textButton(stringResource(R.string.study_lesson_read), onClick = {
            router.navigator.setPendingScreen(null)
            StudyLessonAction(router, lesson).invoke()
        })
    }
}

/**
 * One-line summary of points and study tier. It renders nothing when the points are null, zero or
 * negative.
 */
@Composable
fun PointsResume() {
    val router = presenterLocal.current
    val studyLevel = router.stateHolder.getStreak() ?: 0
    val points = router.stateHolder.streak.value?.takeIf { it > 0 }
    if (points == null) {
        return
    }
    // Resolves the plural through the context's resources, where CoursePanel uses
    // pluralStringResource. The formatted string is parsed as HTML before display.
    val pointsText = router.context.resources.getQuantityString(R.plurals.points_plurals, points, points)
    Text(
        rememberParsedHtml(stringResource(R.string.coach_points_resume, pointsText, stringArrayResource(R.array.study_levels_labels)[studyLevel])),
        Modifier.padding(top = 14.dp),
        style = MaterialTheme.typography.body2
    )
}

/**
 * Maps a points total to a tier from 0 to 6 by descending thresholds, and returns null for null
 * input. For example, 200 points reaches 185 but not 395, giving 3. 45 gives 2, 5 to 44 gives 1,
 * and anything below 5, negatives included, gives 0.
 */
fun pointsToLevel(points: Int?): Int? {
    if (points == null) {
        return null
    }
    if (points >= 705) {
        return 6
    }
    if (points >= 555) {
        return 5
    }
    if (points >= 395) {
        return 4
    }
    if (points >= 185) {
        return 3
    }
    if (points >= 45) {
        return 2
    }
    return if (points < 5) 0 else 1
}
