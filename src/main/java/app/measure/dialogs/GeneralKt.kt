/*
 * Shared Compose building blocks for dialogs and sheets: captions and labels, layout wrappers,
 * animated indicators, a digit-only text field and a labelled slider. SymbolCard stacks a
 * scrollable sheet under an AnimatedSymbol so the symbol overlaps the sheet's top edge. CrossSlide
 * keeps a list of keyed entries that all read one transition, so outgoing and incoming items move
 * together and are pruned once it settles. TextInput filters input to digits and coordinates a
 * select-all flag between its focus handler and its change handler. DateRangeFilter and HelpRow
 * read presenterLocal and hand the user's choice to the presenter's stateHolder or to a
 * ShowIdeaTipAction.
 */
package app.measure.dialogs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach2.LocalShapes
import app.coach2.iconFontFamily
import app.coach2.presenterLocal
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

@Composable
fun ActionTimestamp(action: Action) {
    // When the action has no timestamp nothing is emitted; otherwise date and time are formatted
    // by the presenter's formatters and shown on two lines, right-aligned, at medium alpha.
    val timestamp = action.timestamp
    if (timestamp != null) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            val formatters = presenterLocal.current.formatter
            val date = timestamp.toDate()
            Text(
                text = formatters.dateFormat.format(date) + "\n" + formatters.timeFormat.format(date),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@Composable
fun ContentBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopEnd,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth, so padding or other modifiers apply
    // inside a box that starts at full width.
    Box(modifier = Modifier.fillMaxWidth().then(modifier), contentAlignment = alignment, content = content)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArrangedBox(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // FlowRow wraps children onto further lines when they do not fit; with the default End
    // arrangement each line is pushed to the trailing edge.
    FlowRow(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

// Keeps the previous and the new item composed while they slide horizontally past each other.
@Composable
fun <T> CrossSlide(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Offset> = spring(),
    direction: Int = 1,
    slideDistance: Dp = 600.dp,
    content: @Composable (T) -> Unit,
) {
    // One entry per key that is still composed; each entry pairs a key with the composable that
    // draws it, and the list is rebuilt or pruned below.
    val prevItems = remember { mutableStateListOf<SlideInOutAnimationState<T>>() }
    val transitionState = remember { MutableTransitionState(targetState) }
    // Compared before targetState is overwritten, so this is true only on the composition where a
    // new target first arrives.
    val targetChanged = targetState != transitionState.targetState
    transitionState.targetState = targetState
    // Every entry's offset is derived from this single transition, which makes old and new items
    // move in step.
    val transition = updateTransition(transitionState, label = "CrossSlide")
    // For example 600.dp at density 2.0 gives 1200 px.
    val distancePx = with(LocalDensity.current) { slideDistance.toPx() }

    // Rebuilds on a new target or on first composition, when the list is empty. Existing keys keep
    // their order and the target is appended only if absent, so switching back to a key still
    // sliding out does not duplicate it.
    if (targetChanged || prevItems.isEmpty()) {
        val newKeys = prevItems.map { it.key }.toMutableList()
        if (!newKeys.contains(targetState)) newKeys.add(targetState)
        // Entries are recreated so each lambda captures the current transition, distance,
        // direction and modifier.
        prevItems.clear()
        newKeys.forEach { itemKey ->
            prevItems.add(
                SlideInOutAnimationState(itemKey) {
                    // Per item, the offset is 0 when the transition state equals this item's key
                    // and distancePx otherwise, so the new target animates from distancePx to 0
                    // and the old one from 0 to distancePx.
                    val offset by transition.animateOffset(transitionSpec = { animationSpec }, label = "") { state ->
                        if (state == itemKey) Offset(0f, 0f) else Offset(distancePx, 0f)
                    }
                    Box(
                        modifier = modifier.graphicsLayer {
                            // Incoming item uses +direction, outgoing items -direction. With
                            // direction 1 and 1200 px, the new item moves from 1200 to 0 (enters
                            // from the right) while the old one moves from 0 to -1200 (leaves to
                            // the left); direction -1 mirrors this.
                            translationX = if (transition.targetState == itemKey) {
                                direction * offset.x
                            } else {
                                -direction * offset.x
                            }
                        },
                    ) {
                        content(itemKey)
                    }
                },
            )
        }
    } else if (transitionState.currentState == transitionState.targetState) {
        // After the transition has reached its target, every entry except the target's is dropped,
        // so only the visible item stays composed.
        prevItems.removeAll { it.key != transitionState.targetState }
    }

    // Entries are stacked in one Box; the modifier is applied both here and to each item's own
    // Box.
    Box(modifier = modifier) {
        prevItems.forEach { item ->
            key(item.key) {
                item.content()
            }
        }
    }
}

@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier.padding(bottom = 16.dp),
    highlighted: Boolean = true,
) {
    // Color.Unspecified lets Text fall back to the style or the ambient content color.
    val color = if (highlighted) MaterialTheme.colors.secondary else Color.Unspecified
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.subtitle2,
    )
}

@Composable
fun SectionDivider() {
    // Draws a centred 48 by 4 dp rounded bar at 20% onSurface alpha, with 8 dp of space above and
    // below.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .width(48.dp)
                .height(4.dp)
                .background(MaterialTheme.colors.onSurface.copy(alpha = 0.2f), CircleShape),
        )
    }
}

@Composable
fun DateRangeFilter() {
    val presenter = presenterLocal.current
    // The current filter is read from the profile on each composition and its dateRangeIndex marks
    // the selected chip; picking a label copies the filter with the new index and passes it to
    // applyActionsFilter.
    val filter = presenter.stateHolder.getProfile().settings.historyFilter
    showSelectionList(
        stringResource(R.string.group_calendar_range_title),
        stringArrayResource(R.array.group_calendar_range_labels).toList(),
        SelectionStyle.CHIP,
        filter.dateRangeIndex,
        R.drawable.ic_outline_query_builder_24px,
        action = { index ->
            presenter.stateHolder.applyActionsFilter(filter.copy(dateRangeIndex = index), true)
        },
    )
}

@Composable
fun SurfaceBox(
    aspectRatio: Float,
    scrollState: ScrollState = rememberScrollState(),
    color: Color = MaterialTheme.colors.surface,
    content: @Composable BoxScope.() -> Unit,
) {
    // The Spacer's height is width divided by aspectRatio (e.g. 360 dp wide with ratio 2 gives 180
    // dp), pushing the sheet down so the user scrolls it up; aspectRatio must be positive or the
    // modifier throws.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        Spacer(modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio))
        Box(modifier = Modifier.fillMaxWidth().background(color, LocalShapes.current.sheet)) {
            // Content colour is forced to onSurface whatever background colour is passed in.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                content()
            }
        }
    }
}

// Fades the indicator in after a short delay.
@Composable
fun LoadingBox() {
    // Remembered Animatable plus LaunchedEffect(Unit) run the fade once per entry into
    // composition: alpha stays 0 for 800 ms, then rises linearly to 0.8 over 1200 ms, so a box
    // removed within 800 ms never shows the indicator.
    val alphaAnim = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        alphaAnim.animateTo(
            0.8f,
            animationSpec = tween(durationMillis = 1200, delayMillis = 800, easing = LinearEasing),
        )
    }
    Box(
        modifier = Modifier.fillMaxSize().graphicsLayer { alpha = alphaAnim.value },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = MaterialTheme.colors.primary,
            strokeWidth = 8.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
fun TextInput(
    value: TextFieldValue,
    maxLength: Int = 2,
    width: Dp = 64.dp,
    label: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    onDone: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Set when the field gains focus, so the next edit keeps the whole text selected.
    var selectAll by remember { mutableStateOf(false) }
    val baseModifier = Modifier.width(width)
    // The focus requester is attached only when one is supplied; the focus handler is added in
    // both cases.
    val fieldModifier = (if (focusRequester != null) baseModifier.focusRequester(focusRequester) else baseModifier)
        .onFocusChanged { state ->
            selectAll = state.isFocused && value.text.isNotEmpty()
            if (selectAll) {
                // The full-range selection takes effect only if the caller stores this value and
                // passes it back in.
                onValueChange(value.copy(selection = TextRange(0, value.text.length)))
            }
        }

    // Each edit drops non-digit characters and keeps at most maxLength of them, e.g. "1a23" with
    // maxLength 2 becomes "12". Both the Done and Next keyboard actions call onDone.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            val digits = Regex("[^0-9]").replace(newValue.text, "").take(maxLength)
            val selection = if (!selectAll) {
                newValue.selection
            } else {
                // Cleared here so that only the first edit after gaining focus gets the whole-text
                // selection; later edits keep the field's own selection.
                selectAll = false
                TextRange(0, newValue.text.length)
            }
            onValueChange(newValue.copy(text = digits, selection = selection))
        },
        modifier = fieldModifier,
        label = {
            if (label != null) {
                Text(label)
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = { onDone?.invoke() },
            onNext = { onDone?.invoke() },
        ),
        maxLines = 1,
    )
}

/**
 * title, helpTitle and helpText are string resource ids; title is resolved here, while the other
 * two go to ShowIdeaTipAction together with the presenter.
 */
@Composable
fun HelpRow(title: Int, helpTitle: Int, helpText: Int, topPadding: Dp = 10.dp, bottomPadding: Dp = 32.dp) {
    val presenter = presenterLocal.current
    Row(
        modifier = Modifier.padding(top = topPadding, bottom = bottomPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            labelledIconButton(
                R.drawable.ic_help_outline_black_24dp,
                R.string.details_label,
                action = ShowIdeaTipAction(presenter, helpTitle, helpText),
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(title), style = MaterialTheme.typography.caption)
    }
}

@Composable
fun Label(text: String, highlighted: Boolean = false, topPadding: Dp = 0.dp, bottomPadding: Dp = 28.dp) {
    // Bold h5, centred across the full width, with 28 dp below by default.
    val style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
    val color = if (highlighted) MaterialTheme.colors.secondary else Color.Unspecified
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(top = topPadding, bottom = bottomPadding),
        color = color,
        textAlign = TextAlign.Center,
        style = style,
    )
}

@Composable
fun AnimatedSymbol(
    text: String,
    color: Color = colorResource(R.color.onColored),
    backgroundColor: Color = MaterialTheme.colors.primaryVariant,
) {
    val borderWidth = 4.dp
    // When an elevation overlay is provided, the ring takes the surface colour as it looks at 16
    // dp elevation, matching SymbolCard's sheet; otherwise plain surface colour is used.
    val borderColor = LocalElevationOverlay.current?.apply(MaterialTheme.colors.surface, 16.dp)
        ?: MaterialTheme.colors.surface
    Surface(
        shape = CircleShape,
        color = backgroundColor,
        contentColor = color,
        border = BorderStroke(borderWidth, borderColor),
        elevation = borderWidth,
    ) {
        Box(modifier = Modifier.size(72.dp), contentAlignment = Alignment.Center) {
            val infiniteTransition = rememberInfiniteTransition(label = "animation_symbol_transition")
            // translationY is in pixels: after each 1200 ms delay the symbol moves 15 px down in
            // 200 ms, and Reverse brings it back up after the next delay, so it hops roughly every
            // 1.4 s.
            val offset by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 15f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 200, delayMillis = 1200, easing = FastOutLinearInEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "animation_symbol",
            )
            // Rendered in iconFontFamily, so text is meant to be a glyph from that font.
            Text(
                text = text,
                modifier = Modifier.graphicsLayer { translationY = offset },
                fontSize = 32.sp,
                fontFamily = iconFontFamily,
            )
        }
    }
}

@Composable
fun Subtitle(text: String, color: Color = Color.White, verticalPadding: Dp = 12.dp) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = verticalPadding),
        horizontalArrangement = Arrangement.End,
    ) {
        // Only the start corners are rounded, so the translucent black label reads as attached to
        // the trailing edge; the same 2 dp also serves as vertical padding.
        val corner = 2.dp
        Text(
            text = text,
            modifier = Modifier
                .background(
                    Color.Black.copy(alpha = 0.74f),
                    RoundedCornerShape(topStart = corner, bottomStart = corner),
                )
                .padding(horizontal = 6.dp, vertical = corner),
            color = color,
            style = MaterialTheme.typography.overline,
        )
    }
}

@Composable
fun SymbolCard(
    symbol: String,
    color: Color = colorResource(R.color.onColored),
    backgroundColor: Color = MaterialTheme.colors.primaryVariant,
    content: @Composable () -> Unit,
) {
    // Anchoring at BottomCenter keeps a short card at the bottom of the available height.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(top = 4.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Container padding 4 dp plus this 36 dp puts the sheet's top at 40 dp; the 72 dp
            // symbol spans 4 to 76 dp, so its centre sits exactly on the sheet's top edge.
            Surface(
                modifier = Modifier.padding(top = 36.dp),
                shape = LocalShapes.current.sheet,
                elevation = 16.dp,
                content = content,
            )
            // Declared after the Surface, so it is drawn over the sheet.
            AnimatedSymbol(symbol, color, backgroundColor)
        }
    }
}

@Composable
fun LabeledSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    label: String? = null,
    style: TextStyle = MaterialTheme.typography.h6,
    steps: Int = 0,
    valueLabel: (Float) -> String = { value.toInt().toString() },
    onValueChange: (Float) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The default valueLabel truncates toward zero, e.g. 72.9 shows as "72"; the optional
            // label follows after a 4 dp gap, and softWrap false keeps both on one line.
            Text(text = valueLabel(value), softWrap = false, style = style)
            if (label != null) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = label, fontWeight = FontWeight.SemiBold, softWrap = false, style = style)
            }
        }
        // steps counts the stops between the ends: 0 means continuous, and a range of 0 to 10 with
        // steps 9 snaps to whole numbers.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            valueRange = valueRange,
            steps = steps,
        )
    }
}
