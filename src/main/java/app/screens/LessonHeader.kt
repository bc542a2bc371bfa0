/*
 * Builds the Compose screens of the study section: the lesson reader (PlateLesson), the detail
 * view of one part (StudyPartScreen) and the mixed list of parts and lessons (StudyPartActions),
 * along with the cards, badges and text blocks they share. Each screen gets the presenter from
 * presenterLocal. The presenter's stateHolder supplies the profile settings and the current part,
 * and its navigator and action objects handle clicks. Lesson bodies and summaries are picked by
 * matching lessonId strings. In the reader, one ScrollState is shared by the text surface,
 * LessonHeader and ReadCompleteBar, so the floating buttons show or hide as the text scrolls. The
 * readFontSize setting is written by the reader's bottom bar and read back by every LessonText.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.CalcItem
import app.content.LessonCatalog
import app.content.StudyLesson
import app.content.StudyPart
import app.content.ToolCatalog
import app.coach2.iconFontFamily
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.measure.dialogs.HelpRow
import app.measure.dialogs.Label
import app.measure.dialogs.Subtitle
import app.measure.dialogs.SurfaceBox
import app.measure.dialogs.imageButton
import app.measure.dialogs.plainButton
import app.measure.dialogs.textButton
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

/**
 * Draws a right-aligned text button that opens a calculator. The calculator is found at click time
 * by matching calcId against the CalcItem entries of ToolCatalog.calculators. If no entry matches,
 * the click does nothing, so every calcId used in LessonContent must exist in that catalog.
 */
@Composable
fun LessonButton(calcId: String, title: String, paddingBottom: Boolean = true) {
    val presenter = presenterLocal.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        textButton(title, onClick = {
            val calculator = ToolCatalog.calculators.firstOrNull { (it as? CalcItem)?.calcId == calcId }
            if (calculator != null) {
                // The cast cannot fail, because the firstOrNull predicate only matches CalcItem
                // entries. The trailing () runs the action object at once instead of passing it
                // on.
                CalculatorSelectAction(presenter, calculator as CalcItem)()
            }
        })
    }
    // The 16dp gap keeps consecutive blocks apart. Callers pass false when the next element
    // supplies its own spacing.
    if (paddingBottom) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws a full-width resource image scaled to the screen width, with an optional caption row
 * beneath it. imageText2 is only used when imageText1 is present: a right caption on its own is
 * never drawn.
 */
@Composable
fun LessonImage(
    imageRes: Int,
    imageText1: String? = null,
    imageText2: String? = null,
    paddingBottom: Boolean = true,
) {
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
    // Captions use the medium content alpha and a 10sp caption style so they read as secondary to
    // the lesson text.
    if (imageText1 != null) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // With one caption the text takes the whole row (weight 1). With two captions each
                // takes half (0.5 + 0.5), with an 8dp gap between them; the left one is
                // left-aligned and the right one right-aligned.
                Text(
                    text = imageText1,
                    modifier = Modifier.weight(if (imageText2 == null) 1f else 0.5f),
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.caption.copy(fontSize = 10.sp),
                )
                if (imageText2 != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = imageText2,
                        modifier = Modifier.weight(0.5f),
                        textAlign = TextAlign.Right,
                        style = MaterialTheme.typography.caption.copy(fontSize = 10.sp),
                    )
                }
            }
        }
    }
    if (paddingBottom) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Renders one HTML-formatted lesson string as annotated text. Its size follows the reader's
 * readFontSize setting.
 */
@Composable
fun LessonText(text: String, paddingBottom: Boolean = false) {
    // The setting is written by the zoom items in PlateLesson: index 0 (zoom out) stores 0 and
    // index 1 (zoom in) stores 1.
    val readFontSize = presenterLocal.current.stateHolder.getProfile().settings.readFontSize
    val annotatedText = rememberParsedHtml(text, null, false)
    // Any positive value picks the larger body1 style; 0 or a negative value picks body2. So zoom
    // in gives body1 and zoom out gives body2.
    val textStyle = if (readFontSize > 0) {
        MaterialTheme.typography.body1
    } else {
        MaterialTheme.typography.body2
    }
    Text(
        text = annotatedText,
        style = textStyle,
    )
    if (paddingBottom) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Floats a "lesson read" button over the bottom of the reader. It is shown only while the lesson
 * is not yet done; tapping it hands the lesson to RemoveItemAction.
 */
@Composable
fun ReadCompleteBar(lesson: StudyLesson, scrollState: ScrollState, modifier: Modifier = Modifier) {
    if (!lesson.isDone) {
        Box(modifier = modifier.padding(12.dp)) {
            val presenter = presenterLocal.current
            // lastScroll holds the scroll position seen by the previous evaluation of the derived
            // state. The remembered derivedStateOf lambda keeps the variable captured in the first
            // composition, so the value carries between evaluations. It is not Compose state, so
            // writing it never triggers recomposition by itself.
            var lastScroll = remember { 0 }
            // Visible while scrolling back up or once the end of the text is reached
            val isVisible by remember {
                derivedStateOf {
                    // Example: moving from 300 to 250 gives visible (250 < 300). Moving from 250
                    // to 400 hides the button unless 400 is maxValue. At the start, value and
                    // lastScroll are both 0, so the button stays hidden unless the text is too
                    // short to scroll (maxValue 0).
                    val visible = scrollState.value < lastScroll || scrollState.value == scrollState.maxValue
                    lastScroll = scrollState.value
                    visible
                }
            }
            // The lambda returns the full height as the offset, so the button slides in from below
            // the bottom edge and out the same way, over 250ms after a 50ms delay.
            AnimatedVisibility(
                visible = isVisible,
                enter = slideInVertically(tween(durationMillis = 250, delayMillis = 50)) { it },
                exit = slideOutVertically(tween(durationMillis = 250, delayMillis = 50)) { it },
            ) {
                plainButton(
                    stringResource(R.string.study_lesson_read),
                    icon = painterResource(R.drawable.ic_baseline_done_24px),
                    onClick = RemoveItemAction(presenter, lesson),
                )
            }
        }
    }
}

/**
 * Lists every entry of LessonCatalog.lessons, which may hold both StudyPart and StudyLesson items,
 * as cards in one vertical scroll. The list appears only once a current part is known.
 */
@Composable
fun StudyPartActions(screenData: DescriptionScreenData) {
    Surface(color = colorResource(R.color.background)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(screenData))
                .padding(16.dp),
        ) {
            HelpRow(R.string.study_description, R.string.part_study, R.string.study_info_text)
            // When currentPart() is null, only the help row is drawn.
            val currentPart = presenterLocal.current.stateHolder.currentPart()
            if (currentPart != null) {
                // Sorting by a Boolean puts false before true. Parts at or ahead of the current
                // one and unfinished lessons come first; finished parts and done lessons come
                // last. The sort is stable, so catalog order is kept inside each group. The result
                // is recomputed only when currentPart changes.
                val items = remember(currentPart) {
                    LessonCatalog.lessons.sortedWith(compareBy<Any> { item ->
                        when (item) {
                            is StudyPart -> item.level < currentPart
                            is StudyLesson -> item.isDone
                            else -> false
                        }
                    })
                }
                // items holds exactly the catalog's entries in a new order, so indexes here range
                // over the same size as the catalog.
                items.forEachIndexed { index, item ->
                    when (item) {
                        is StudyPart -> {
                            PartLessonList(item, currentPart)
                        }
                        is StudyLesson -> {
                            // The label is emitted before each StudyLesson entry that is not at
                            // position 0.
                            if (index > 0) {
                                Label(stringResource(R.string.study_info_some_done), topPadding = 12.dp)
                            }
                            LessonStepCard(item)
                        }
                        else -> Unit
                    }
                    // Comparing against the catalog's lastIndex works because the sorted list has
                    // the same size: the spacer goes between entries but not after the last.
                    if (index < LessonCatalog.lessons.lastIndex) {
                        Spacer(Modifier.height(20.dp))
                    }
                }
            }
        }
    }
}

/**
 * Shows one lesson for reading. A Box takes all height left over by the bottom bar. In it sit the
 * header image, the status badge, the scrolling text surface and two floating overlays, with a
 * divider and a zoom bar below.
 */
@Composable
fun PlateLesson(screenData: LessonHeaderItem) {
    val presenter = presenterLocal.current
    // Writes a copy of the profile settings with only readFontSize replaced. The callback is
    // remembered per presenter, so the zoom items' remembered click lambdas stay stable across
    // recompositions.
    val onReadFontSizeChange: (Int) -> Unit = remember(presenter) {
        { size: Int ->
            presenter.stateHolder.setSettings(
                presenter.stateHolder.getProfile().settings.copy(readFontSize = size)
            )
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            val lesson = screenData.data
            Image(
                painter = painterResource(lesson.imageId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f),
                contentScale = ContentScale.Crop,
            )
            // The badge is placed directly after the image so it is drawn on top of it.
            LessonStatusBadge(lesson)
            // The same ScrollState goes to the text surface and to both overlays, so their
            // show/hide rules react to this text's scrolling.
            val scrollState = rememberPageState(screenData)
            SurfaceBox(2f, scrollState) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    val verticalPadding = 24.dp
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = verticalPadding, bottom = if (lesson.isDone) verticalPadding else 80.dp),
                    ) {
                        LessonContent(lesson)
                    }
                }
            }
            // The overlays are composed after the SurfaceBox because later Box children are drawn
            // above earlier ones. Moving them before it would hide them under the text.
            LessonHeader(lesson, scrollState)
            ReadCompleteBar(lesson, scrollState, Modifier.align(Alignment.BottomCenter))
        }
        Divider()
        BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
            val readFontSize = presenter.stateHolder.getProfile().settings.readFontSize
            // A pair's position in this list is the readFontSize value it stores. An item shows as
            // selected when the stored value equals its index; values other than 0 or 1 select
            // neither.
            val zoomItems = remember {
                listOf(
                    R.drawable.ic_zoom_out_black_24dp to R.string.zoom_out_text_label,
                    R.drawable.ic_zoom_in_black_24dp to R.string.zoom_in_text_label,
                )
            }
            zoomItems.forEachIndexed { index, item ->
                BottomNavigationItem(
                    selected = readFontSize == index,
                    onClick = remember(onReadFontSizeChange, index) { { onReadFontSizeChange(index) } },
                    icon = {
                        Icon(
                            painter = painterResource(item.first),
                            contentDescription = stringResource(item.second),
                        )
                    },
                    label = { Text(stringResource(item.second)) },
                    alwaysShowLabel = false,
                )
            }
        }
    }
}

/**
 * Shows one part: its image with a done count and progress row over it, then a scrolling list of
 * the part's lessons. Lessons above the unlocked level are locked.
 */
@Composable
internal fun StudyPartScreen(screenData: DataComposable) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
    ) {
        val part = screenData.data
        Image(
            painter = painterResource(part.imageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            contentScale = ContentScale.Crop,
        )
        // The two format arguments are the number of done lessons and the total; a part with 3 of
        // 7 done passes 3 and 7.
        Subtitle(
            stringResource(R.string.study_part_done, part.lessons.count { it.isDone }, part.lessons.size)
        )
        // This Box has the same width and 2:1 ratio as the image, so bottom-start alignment lays
        // the progress row along the image's lower-left edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            contentAlignment = Alignment.BottomStart,
        ) {
            PartProgress(part)
        }
        SurfaceBox(2f, rememberPageState(screenData), colorResource(R.color.background)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                HelpRow(part.titleId, R.string.study_part_info_title, R.string.study_part_info_text)
                val currentPart = presenterLocal.current.stateHolder.currentPart()
                if (currentPart != null) {
                    // The result is passed to each LessonStepCard, which locks every lesson whose
                    // level is above it.
                    val unlockedLevel = LessonCatalog.unlockedLevel(part.level, currentPart)
                    // Unfinished lessons come first, and the stable sort keeps part order within
                    // each group. The remember has no keys, so the order computed on first
                    // composition is kept while this screen stays in composition.
                    val lessons = remember { part.lessons.sortedWith(compareBy { it.isDone }) }
                    // This flag makes sure the done label is drawn once, just before the first
                    // done lesson.
                    var doneLabelShown = false
                    lessons.forEachIndexed { index, lesson ->
                        if (!doneLabelShown && lesson.isDone) {
                            // Because unfinished lessons sort first, a done lesson at index 0
                            // means every lesson is done, so the "all done" text is used with no
                            // top padding. Example: for [A open, B open, C done], the label
                            // appears at index 2 as "some done" with 12dp padding.
                            val (topPadding, labelRes) = if (index == 0) {
                                0.dp to R.string.study_part_all_done
                            } else {
                                12.dp to R.string.study_part_some_done
                            }
                            Label(stringResource(labelRes), topPadding = topPadding)
                            doneLabelShown = true
                        }
                        LessonStepCard(lesson, unlockedLevel)
                        // Uses the part's lastIndex. The sorted list has the same size, so there
                        // is no spacer after the final card.
                        if (index < part.lessons.lastIndex) {
                            Spacer(Modifier.height(20.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows at most one status label, chosen in priority order: disabled, then done, then hard. For
 * example, a locked lesson that is also hard shows the gray disabled label, not the gold one.
 */
@Composable
fun LessonStatusBadge(lesson: StudyLesson, disabled: Boolean = false) {
    val badge = when {
        disabled -> Color.Gray to R.string.study_part_disabled
        lesson.isDone -> Color.Gray to R.string.study_lesson_done
        lesson.isHard -> colorResource(R.color.gold) to R.string.study_lesson_hard
        else -> null
    }
    if (badge != null) {
        Subtitle(stringResource(badge.second), color = badge.first)
    }
}

/**
 * Draws a row of progress glyphs, one per lesson in the part's own order, with 2dp gaps. Inside
 * StudyPartScreen this row lies over the image's lower edge.
 */
@Composable
fun PartProgress(part: StudyPart) {
    val spacing = 8.dp
    Row(modifier = Modifier.padding(horizontal = spacing, vertical = spacing)) {
        part.lessons.forEachIndexed { index, lesson ->
            if (index > 0) {
                Spacer(Modifier.width(2.dp))
            }
            // One icon-font glyph per lesson, highlighted when the lesson is done
            Text(
                text = "\ue80c",
                color = if (lesson.isDone) {
                    // Done lessons use black at 0.74 alpha; others use the standard disabled
                    // alpha, so completed steps stand out.
                    Color.Black.copy(alpha = 0.74f)
                } else {
                    Color.Black.copy(alpha = ContentAlpha.disabled)
                },
                fontSize = 16.sp,
                fontFamily = iconFontFamily,
            )
        }
    }
}

/**
 * Adds a floating summary button to the reader's header, for lessons that have a summary string.
 * The button shares the text's ScrollState to decide when it is shown.
 */
@Composable
fun LessonHeader(
    studyLesson: StudyLesson,
    scrollState: ScrollState,
) {
    // Only the ids listed here get a button. Any other id gets null, and nothing is drawn; this
    // includes the lesson_6_* ids that LessonContent does render.
    val lessonSummary: Int? = when (studyLesson.lessonId) {
        "lesson_intro" -> R.string.study_lesson_intro_summary
        "lesson_1_1" -> R.string.study_lesson_1_1_summary
        "lesson_1_2" -> R.string.study_lesson_1_2_summary
        "lesson_1_3" -> R.string.study_lesson_1_3_summary
        "lesson_1_4" -> R.string.study_lesson_1_4_summary
        "lesson_1_5" -> R.string.study_lesson_1_5_summary
        "lesson_1_6" -> R.string.study_lesson_1_6_summary
        "lesson_2_1" -> R.string.study_lesson_2_1_summary
        "lesson_2_2" -> R.string.study_lesson_2_2_summary
        "lesson_2_3" -> R.string.study_lesson_2_3_summary
        "lesson_2_4" -> R.string.study_lesson_2_4_summary
        "lesson_2_5" -> R.string.study_lesson_2_5_summary
        "lesson_2_6" -> R.string.study_lesson_2_6_summary
        "lesson_2_7" -> R.string.study_lesson_2_7_summary
        "lesson_3_1" -> R.string.study_lesson_3_1_summary
        "lesson_3_2" -> R.string.study_lesson_3_2_summary
        "lesson_3_3" -> R.string.study_lesson_3_3_summary
        "lesson_3_4" -> R.string.study_lesson_3_4_summary
        "lesson_3_5" -> R.string.study_lesson_3_5_summary
        "lesson_3_6" -> R.string.study_lesson_3_6_summary
        "lesson_3_7" -> R.string.study_lesson_3_7_summary
        "lesson_4_1" -> R.string.study_lesson_4_1_summary
        "lesson_4_2" -> R.string.study_lesson_4_2_summary
        "lesson_4_3" -> R.string.study_lesson_4_3_summary
        "lesson_4_4" -> R.string.study_lesson_4_4_summary
        "lesson_5_1" -> R.string.study_lesson_5_1_summary
        "lesson_5_2" -> R.string.study_lesson_5_2_summary
        "lesson_5_3" -> R.string.study_lesson_5_3_summary
        else -> null
    }
    if (lessonSummary != null) {
        // The Box copies the header image's full width and 2:1 ratio, so bottom-end alignment puts
        // the button at the image's lower-right corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            contentAlignment = Alignment.BottomEnd,
        ) {
            val presenter = presenterLocal.current
            // lastScroll works as in ReadCompleteBar: it is captured by the remembered lambda and
            // is not observable state.
            var lastScroll = remember { 0 }
            // Visible at the top, while scrolling back up or once the end of the text is reached
            val isVisible by remember {
                derivedStateOf {
                    // The extra value == 0 check keeps the button visible when the reader first
                    // opens. Example: scrolling from 0 to 200 hides it, and scrolling back to 150
                    // shows it again.
                    val visible = scrollState.value == 0 ||
                        scrollState.value < lastScroll ||
                        scrollState.value == scrollState.maxValue
                    lastScroll = scrollState.value
                    visible
                }
            }
            AnimatedVisibility(
                visible = isVisible,
                enter = slideInHorizontally(tween(durationMillis = 250, delayMillis = 50)) { it },
                exit = slideOutHorizontally(tween(durationMillis = 250, delayMillis = 50)) { it },
            ) {
                imageButton(
                    painterResource(R.drawable.ic_assistant_black_24dp),
                    Modifier.offset(x = (-16).dp, y = 28.dp),
                    false,
                    MaterialTheme.colors.primary,
                    MaterialTheme.colors.primary,
                    true,
                    onClick = { presenter.navigator.setPendingScreen(LessonSummaryCard(studyLesson, lessonSummary)) },
                )
            }
        }
    }
}

/**
 * Draws a clickable card for one lesson: image, status badge and title. A lesson is locked when
 * its level is above unlockedLevel. With the default of 0, as in StudyPartActions, any lesson with
 * a positive level is locked.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LessonStepCard(
    step: StudyLesson,
    unlockedLevel: Int = 0,
) {
    val presenter = presenterLocal.current
    val locked = step.level > unlockedLevel
    // The open action is built once per presenter and lesson, not on every recomposition.
    val openLesson: () -> Unit = remember(presenter, step) { StudyLessonAction(presenter, step) }
    // A locked card still receives clicks, but they are ignored; the badge shows it as disabled.
    Card(
        onClick = {
            if (!locked) {
                openLesson()
            }
        },
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(step.imageId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f),
                contentScale = ContentScale.Crop,
            )
            LessonStatusBadge(step, locked)
            // TitleTextContent returns content that is invoked here, inside the card's column.
            TitleTextContent(step)()
        }
    }
}

/**
 * Chooses a fixed sequence of text, images, calculator buttons and reminders for each lessonId. An
 * id with no branch renders an empty body. Each branch's last element omits the bottom spacer,
 * since PlateLesson already pads the end of the text.
 */
@Composable
fun LessonContent(studyLesson: StudyLesson) {
    when (studyLesson.lessonId) {
        "lesson_intro" -> {
            LessonText(stringResource(R.string.study_lesson_intro_text), paddingBottom = true)
            LessonImage(R.drawable.image6, stringResource(R.string.study_lesson_intro_1_left), stringResource(R.string.study_lesson_intro_1_right))
            LessonImage(R.drawable.image5, stringResource(R.string.study_lesson_intro_2_left), stringResource(R.string.study_lesson_intro_2_right))
            LessonImage(R.drawable.image6_1, stringResource(R.string.study_lesson_intro_3_left), stringResource(R.string.study_lesson_intro_3_right))
            // The last image already adds 16dp; this extra 20dp separates the image group from the
            // closing text.
            Spacer(modifier = Modifier.height(20.dp))
            LessonText(stringResource(R.string.study_lesson_intro_text2))
        }
        "lesson_1_1" -> {
            LessonText(stringResource(R.string.study_lesson_1_1_text), paddingBottom = true)
            // lesson_1_1 reuses the intro's second image along with its captions.
            LessonImage(R.drawable.image5, stringResource(R.string.study_lesson_intro_2_left), stringResource(R.string.study_lesson_intro_2_right))
            LessonText(stringResource(R.string.study_lesson_1_1_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_1_text3))
        }
        "lesson_1_2" -> LessonText(stringResource(R.string.study_lesson_1_2_text))
        "lesson_1_3" -> {
            LessonText(stringResource(R.string.study_lesson_1_3_text), paddingBottom = true)
            // Each calcId must match a CalcItem in ToolCatalog, or its button silently does
            // nothing.
            LessonButton("calc_bmi", stringResource(R.string.calc_imt_label))
            LessonButton("calc_ideal_weight", stringResource(R.string.calc_ideal_weight_label))
            LessonText(stringResource(R.string.study_lesson_1_3_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_3_text3), paddingBottom = true)
            LessonButton("calc_ideal_female", stringResource(R.string.calc_ideal_female_label))
            LessonButton("calc_ideal_male", stringResource(R.string.calc_ideal_male_label))
        }
        "lesson_1_4" -> {
            LessonText(stringResource(R.string.study_lesson_1_4_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_4_text2), paddingBottom = true)
            LessonImage(R.drawable.image8)
            LessonText(stringResource(R.string.study_lesson_1_4_text3), paddingBottom = true)
            LessonImage(R.drawable.image9)
            LessonText(stringResource(R.string.study_lesson_1_4_text4))
        }
        "lesson_1_5" -> {
            LessonText(stringResource(R.string.study_lesson_1_5_text), paddingBottom = true)
            LessonImage(R.drawable.fat_percent)
            LessonText(stringResource(R.string.study_lesson_1_5_text21), paddingBottom = true)
            LessonButton("calc_fat_body", stringResource(R.string.calc_fat_body_label))
            LessonButton("calc_fat_caliper", stringResource(R.string.calc_fat_caliper_label))
            LessonText(stringResource(R.string.study_lesson_1_5_text22), paddingBottom = true)
            LessonImage(R.drawable.image11)
            LessonText(stringResource(R.string.study_lesson_1_5_text3), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_5_text31), paddingBottom = true)
            LessonImage(R.drawable.image12)
            LessonText(stringResource(R.string.study_lesson_1_5_text41), paddingBottom = true)
            LessonButton("calc_heart_rate", stringResource(R.string.calc_heart_rate_label))
            LessonText(stringResource(R.string.study_lesson_1_5_text42), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_5_text43), paddingBottom = true)
            LessonImage(R.drawable.image13)
            LessonText(stringResource(R.string.study_lesson_1_5_text5))
        }
        "lesson_1_6" -> {
            LessonText(stringResource(R.string.study_lesson_1_6_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_6_text1), paddingBottom = true)
            LessonImage(R.drawable.image10)
            LessonText(stringResource(R.string.study_lesson_1_6_text2), paddingBottom = true)
            LessonImage(R.drawable.image10_2)
            LessonText(stringResource(R.string.study_lesson_1_6_text31), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_6_text32), paddingBottom = true)
            LessonButton("calc_cpfc", stringResource(R.string.calc_cpfc_label))
            LessonText(stringResource(R.string.study_lesson_1_6_text33), paddingBottom = true)
            LessonImage(R.drawable.fat_percent)
            LessonText(stringResource(R.string.study_lesson_1_6_text4), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_1_6_text5))
        }
        "lesson_2_1" -> LessonText(stringResource(R.string.study_lesson_2_1_text))
        "lesson_2_2" -> LessonText(stringResource(R.string.study_lesson_2_2_text))
        "lesson_2_3" -> LessonText(stringResource(R.string.study_lesson_2_3_text))
        "lesson_2_4" -> LessonText(stringResource(R.string.study_lesson_2_4_text))
        "lesson_2_5" -> LessonText(stringResource(R.string.study_lesson_2_5_text))
        "lesson_2_6" -> LessonText(stringResource(R.string.study_lesson_2_6_text))
        "lesson_2_7" -> {
            LessonText(stringResource(R.string.study_lesson_2_7_text), paddingBottom = true)
            // The reminder block is placed between text sections, and the same number is repeated
            // for each reminder in this lesson.
            PartReminder(2)
            LessonText(stringResource(R.string.study_lesson_2_7_text2), paddingBottom = true)
            PartReminder(2)
            LessonText(stringResource(R.string.study_lesson_2_7_text3))
        }
        "lesson_3_1" -> {
            LessonText(stringResource(R.string.study_lesson_3_1_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_1_text2))
        }
        "lesson_3_2" -> {
            LessonText(stringResource(R.string.study_lesson_3_2_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_2_text2))
        }
        "lesson_3_3" -> {
            LessonText(stringResource(R.string.study_lesson_3_3_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_3_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_3_text3))
        }
        "lesson_3_4" -> {
            LessonText(stringResource(R.string.study_lesson_3_4_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_4_text2))
        }
        "lesson_3_5" -> {
            LessonText(stringResource(R.string.study_lesson_3_5_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_5_text2))
        }
        "lesson_3_6" -> {
            LessonText(stringResource(R.string.study_lesson_3_6_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_6_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_3_6_text3))
        }
        "lesson_3_7" -> {
            LessonText(stringResource(R.string.study_lesson_3_7_text), paddingBottom = true)
            PartReminder(3)
            LessonText(stringResource(R.string.study_lesson_3_7_text2), paddingBottom = true)
            PartReminder(3)
            LessonText(stringResource(R.string.study_lesson_3_7_text3), paddingBottom = true)
            PartReminder(3)
            LessonText(stringResource(R.string.study_lesson_3_7_text4))
        }
        "lesson_4_1" -> {
            LessonText(stringResource(R.string.study_lesson_4_1_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_4_1_text2))
        }
        "lesson_4_2" -> {
            LessonText(stringResource(R.string.study_lesson_4_2_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_4_2_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_4_2_text3), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_4_2_text4))
        }
        "lesson_4_3" -> {
            LessonText(stringResource(R.string.study_lesson_4_3_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_4_3_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_4_3_text3))
        }
        "lesson_4_4" -> {
            LessonText(stringResource(R.string.study_lesson_4_4_text), paddingBottom = true)
            PartReminder(4)
            LessonText(stringResource(R.string.study_lesson_4_4_text2), paddingBottom = true)
            PartReminder(4)
            LessonText(stringResource(R.string.study_lesson_4_4_text3), paddingBottom = true)
            PartReminder(4)
            LessonText(stringResource(R.string.study_lesson_4_4_text4), paddingBottom = true)
            PartReminder(4)
            LessonText(stringResource(R.string.study_lesson_4_4_text5))
        }
        "lesson_5_1" -> {
            LessonText(stringResource(R.string.study_lesson_5_1_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_5_1_text2))
        }
        "lesson_5_2" -> {
            LessonText(stringResource(R.string.study_lesson_5_2_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_5_2_text2), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_5_2_text3))
        }
        "lesson_5_3" -> {
            LessonText(stringResource(R.string.study_lesson_5_3_text), paddingBottom = true)
            PartReminder(5)
            LessonText(stringResource(R.string.study_lesson_5_3_text2), paddingBottom = true)
            PartReminder(5)
            LessonText(stringResource(R.string.study_lesson_5_3_text3))
        }
        "lesson_6_1" -> {
            LessonText(stringResource(R.string.study_lesson_6_1_text), paddingBottom = true)
            LessonText(stringResource(R.string.study_lesson_6_1_text2), paddingBottom = true)
            // These branches call PartReminder with no argument, and the branches after it pass a
            // number.
            PartReminder()
            LessonText(stringResource(R.string.study_lesson_6_1_text3))
        }
        "lesson_6_2" -> {
            LessonText(stringResource(R.string.study_lesson_6_2_text), paddingBottom = true)
            PartReminder(2)
            LessonText(stringResource(R.string.study_lesson_6_2_text2))
        }
        "lesson_6_3" -> {
            LessonText(stringResource(R.string.study_lesson_6_3_text), paddingBottom = true)
            PartReminder(2)
            LessonText(stringResource(R.string.study_lesson_6_3_text2))
        }
        "lesson_6_4" -> {
            LessonText(stringResource(R.string.study_lesson_6_4_text), paddingBottom = true)
            PartReminder(3)
            LessonText(stringResource(R.string.study_lesson_6_4_text2))
        }
        "lesson_6_5" -> {
            LessonText(stringResource(R.string.study_lesson_6_5_text), paddingBottom = true)
            PartReminder()
            LessonText(stringResource(R.string.study_lesson_6_5_text2))
        }
        else -> Unit
    }
}

/**
 * Draws a card for one study part in the parts list. Whether a click opens it is decided by
 * StudyPartClickAction, from the lock flags worked out here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartLessonList(
    part: StudyPart,
    currentPart: Int,
) {
    val presenter = presenterLocal.current
    // A part is locked when it lies ahead of currentPart and done when it lies behind. The current
    // part itself is neither, so it is drawn highlighted and opens normally.
    val locked = part.level > currentPart
    val done = part.level < currentPart
    // This premium flag is independent of the level-based lock; both are passed to the click
    // action and to the content.
    val premiumLocked = rememberPremiumLocked(part)
    Card(
        onClick = StudyPartClickAction(locked, presenter, part, premiumLocked),
        elevation = 0.dp,
    ) {
        // The second flag is true only when the part's level equals currentPart.
        StudyPartsContent(locked, !locked && !done, part, premiumLocked)
    }
}
