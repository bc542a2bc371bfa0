/*
 * Builds the onboarding and welcome screens in Compose, along with two card-style buttons and a
 * top bar. DrawOnboard keeps the onboarding selections in remembered state and derives a course
 * length in days from them. It hands that state to the step content and the start button.
 * presenter.navigator.refreshCount, read from the presenter in presenterLocal, drives the progress
 * bar, the start button's visibility and the top bar's sliding controls. DrawWelcome fades in a
 * branded screen and lays language, sign-in and quick-start controls over it.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.coach2.contentModifier
import app.coach2.layoutParams
import app.coach2.presenterLocal
import app.measure.dialogs.SelectionStyle
import app.measure.dialogs.animatedButton
import app.measure.dialogs.imageButton
import app.measure.dialogs.showSelectionList
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Timeslot
import java.util.Date

@Composable
fun DrawOnboard(
  presenter: AppPresenter = presenterLocal.current
) {
  // Starts at option 1, so before any choice the course length is 21 days; values of 3 or more
  // switch to counting days up to selectedDate.
  val timeState = remember { mutableIntStateOf(1) }
  val selectedDate = remember { mutableStateOf<Date?>(null) }
  val slotState = remember { mutableIntStateOf(0) }
  val sliderState = remember { mutableIntStateOf(1) }
  val selectedSlot = remember { mutableStateOf(Timeslot()) }
  val flagState = remember { mutableIntStateOf(2) }
  val startDateState = remember { mutableStateOf<Date?>(value = null) }
  // Taken again on every recomposition, so the date-based day count follows the current clock.
  val today = Date()

  // Длительность в днях: из выбранного варианта или до выбранной даты
  val days: Int = if (slotState.intValue == 0) {
    // Indexes 0, 1 and 2 pick 7, 21 and 56 days (for example 1 gives 21); a negative index would
    // throw IndexOutOfBoundsException.
    if (timeState.intValue < 3) {
      listOf(7, 21, 56)[timeState.intValue]
    } else {
      (Math.round((selectedDate.value!!.time - today.time) / 86_400_000.0) + 1L).toInt()
    }
  } else {
    // The slider order is reversed: 0 gives 56 and 2 gives 7, and clamping sends out-of-range
    // values such as 5 to index 2, giving 7.
    listOf(56, 21, 7)[sliderState.intValue.coerceIn(0, 2)]
  }

  // Each pair joins a drawable resource with a color resource; both lists go to DashboardContent
  // unchanged.
  val startLevels = listOf(
    R.drawable.brand to R.color.typeStudy1,
    R.drawable.level_2 to R.color.typeStudy3
  )
  val advancedLevels = listOf(
    R.drawable.level_3 to R.color.typeStudy3,
    R.drawable.level_4 to R.color.typeStudy4,
    R.drawable.level_5 to R.color.typeStudy5
  )

  // Keyed on Unit, so onboarding starts once when the screen enters composition and not again on
  // recomposition.
  LaunchedEffect(Unit) { presenter.onboarding.start() }

  Scaffold(
    bottomBar = {
      val progress = animateFloatAsState(
        targetValue = presenter.navigator.refreshCount.toFloat() / 3,
        label = "animation_progress"
      )
      if (presenter.navigator.refreshCount > 0) {
        // Shown only after refreshCount passes zero; the target is refreshCount / 3, so step 1
        // shows a third of the bar and step 3 fills it.
        LinearProgressIndicator(
          progress = progress.value,
          modifier = Modifier.fillMaxWidth().height(4.dp),
          color = MaterialTheme.colors.secondary
        )
      }
    },
    floatingActionButton = {
      Box(modifier = Modifier.padding(bottom = 8.dp)) {
        // The button stays through the last step (3, where the progress bar reaches full). Both
        // slide offsets equal the button's own height, so it enters from and leaves below the
        // bottom edge.
        val visible = remember { derivedStateOf { presenter.navigator.refreshCount <= 3 } }
        AnimatedVisibility(
          visible = visible.value,
          enter = slideInVertically(
            animationSpec = spring(
              stiffness = Spring.StiffnessMediumLow,
              visibilityThreshold = IntOffset.VisibilityThreshold
            ),
            initialOffsetY = { it }
          ),
          exit = slideOutVertically(
            animationSpec = spring(
              stiffness = Spring.StiffnessMediumLow,
              visibilityThreshold = IntOffset.VisibilityThreshold
            ),
            targetOffsetY = { it }
          )
        ) {
          // The returned lambda is called with the AnimatedVisibility scope as its receiver, so
          // its content slides together with the button.
          StartCourseButtonContent(
            presenter, days, today, slotState, sliderState, selectedSlot, flagState, startDateState
          )(this)
        }
      }
    },
    floatingActionButtonPosition = FabPosition.Center,
    backgroundColor = colorResource(R.color.background)
  ) { innerPadding ->
    Surface(modifier = contentModifier.padding(innerPadding)) {
      // The returned lambda is called with no arguments; refreshCount is read here, so a step
      // change recomposes the content.
      DashboardContent(
        presenter, startLevels, advancedLevels, slotState, sliderState, timeState,
        selectedDate, today, flagState, startDateState, selectedSlot, presenter.navigator.refreshCount
      )()
    }
  }
}

@Composable
fun DrawWelcome() {
  // Starting at 0 keeps the whole screen transparent on its first frame.
  val alpha = remember {
    Animatable(0f)
  }

  LaunchedEffect(Unit) {
    // Fades to fully opaque over 700 ms at a constant rate, once per entry into composition.
    alpha.animateTo(1f, animationSpec = tween(durationMillis = 700, easing = LinearEasing))
  }

  // Twice the shared gutter, e.g. a gutter of 16 gives 32 dp on each side.
  val padding = layoutParams.gutter.dp * 2
  Surface(
    modifier = Modifier.fillMaxSize().graphicsLayer { this.alpha = alpha.value }
  ) {
    // Cropped rather than stretched, so the background keeps its aspect ratio on any screen shape.
    Image(
      painter = painterResource(R.drawable.bg),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop
    )
    // Scrolls so the icon and texts stay reachable on short screens; the Box drawn later in this
    // Surface sits on top of this one.
    Box(
      modifier = contentModifier
        .verticalScroll(rememberScrollState())
        .padding(horizontal = padding, vertical = 92.dp)
        .systemBarsPadding(),
      contentAlignment = Alignment.Center
    ) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Image(
          painter = painterResource(R.drawable.icon),
          contentDescription = null,
          modifier = Modifier.size(128.dp)
        )
        Spacer(Modifier.height(48.dp))
        Text(
          text = stringResource(R.string.welcome_dialog_title),
          color = colorResource(R.color.splashBackground),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h4
        )
        Spacer(Modifier.height(16.dp))
        Text(
          text = stringResource(R.string.welcome_dialog_message),
          color = colorResource(R.color.splashBackground),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body1
        )
      }
    }
    Box(modifier = Modifier.fillMaxSize().padding(24.dp).systemBarsPadding()) {
      val presenter = presenterLocal.current
      // "Auto" is placed at index 0, so each entry from locale_labels is shifted up by one; the
      // selection shows 0 when viewHost or its locale is null, and the chosen index is passed on
      // as it is.
      showSelectionList(
        stringResource(R.string.settings_system_language_title),
        listOf(stringResource(R.string.settings_system_language_auto)) +
          stringArrayResource(R.array.locale_labels),
        SelectionStyle.CHIP,
        presenter.viewHost?.selectedLocale?.value ?: 0,
        R.drawable.ic_translate_black_24dp,
        action = { index -> presenter.viewHost?.setSelectedLocale(index) }
      )
      // Pinned to the top-end corner; a tap starts Google sign-in through the presenter.
      imageButton(
        painterResource(R.drawable.ic_outline_login_24),
        Modifier.align(Alignment.TopEnd),
        true,
        onClick = { presenter.signInWithGoogle() }
      )
      // Raised 8 dp above the bottom edge of the padded overlay.
      animatedButton(
        text = stringResource(R.string.coach_onboard_start),
        modifier = Modifier.offset(y = (-8).dp).align(Alignment.BottomCenter),
        isOutlined = true,
        icon = painterResource(R.drawable.ic_emoji_people_black_24dp),
        onClick = QuickStartAction(presenter)
      )
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawLabeledButton(
  primaryText: String,
  secondaryText: String? = null,
  containerColor: Color? = null,
  contentColor: Color? = null,
  onClick: () -> Unit,
) {
  // Replaces the container color's alpha with half of ContentAlpha.high rather than scaling its
  // own alpha; the primary color is used only when no container color is given.
  val fadedColor = containerColor?.copy(alpha = ContentAlpha.high * 0.5f)
  val cardColor = fadedColor ?: MaterialTheme.colors.primary
  // An explicit content color wins; otherwise one is picked to contrast with the card color.
  val textColor = contentColor ?: contentColorFor(cardColor)
  Card(
    onClick = onClick,
    shape = MaterialTheme.shapes.large,
    backgroundColor = cardColor,
    contentColor = textColor,
    elevation = 0.dp
  ) {
    // A null secondary text is dropped, so "Start" and "Now" give "Start Now" and "Start" alone
    // stays "Start"; long labels are cut to one line with an ellipsis.
    Text(
      text = listOfNotNull(primaryText, secondaryText).joinToString(" "),
      style = MaterialTheme.typography.subtitle1,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis
    )
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawCardButton(
  primaryText: String,
  content: AnnotatedString,
  secondaryText: String? = null,
  containerColor: Color? = null,
  contentColor: Color? = null,
  width: Int? = null,
  height: Int? = null,
  onClick: () -> Unit,
) {
  // Uses 0.32 of ContentAlpha.high, so a given container color looks fainter here than in
  // DrawLabeledButton.
  val fadedColor = containerColor?.copy(alpha = ContentAlpha.high * 0.32f)
  val cardColor = fadedColor ?: MaterialTheme.colors.primary
  val textColor = contentColor ?: contentColorFor(cardColor)
  Card(
    onClick = onClick,
    shape = MaterialTheme.shapes.large,
    backgroundColor = cardColor,
    contentColor = textColor,
    elevation = 0.dp
  ) {
    Column(modifier = Modifier.padding(16.dp)) {
      Text(text = primaryText, style = MaterialTheme.typography.h6)
      // Uses no style of its own, so it takes the card's content color and the default text style,
      // plus any spans it carries.
      Text(text = content)
      // The caption row is left out entirely when no secondary text is given.
      if (secondaryText != null) {
        Text(text = secondaryText, style = MaterialTheme.typography.caption)
      }
    }
  }
}

@Composable
fun DrawTopBar(
  title: Int,
  scroll: () -> Int,
  modifier: Modifier = Modifier,
) {
  val presenter = presenterLocal.current
  // Moves the bar up by the scroll amount; scroll() is read inside the layer block, so scrolling
  // changes the drawing without recomposing.
  Box(modifier = modifier.graphicsLayer { translationY = -scroll().toFloat() }) {
    // Becomes true from the first step onward, and recomposes only when that answer changes, not
    // on every count change.
    val visible = remember { derivedStateOf { presenter.navigator.refreshCount > 0 } }
    // At step 0 the back button rests 72 dp off to the left and the step badge 72 dp off to the
    // right; both slide to 0 once visible.
    val backOffset = animateDpAsState(
      targetValue = if (visible.value) 0.dp else (-72).dp,
      label = "animation_back_button"
    )
    val indicatorOffset = animateDpAsState(
      targetValue = if (visible.value) 0.dp else 72.dp,
      label = "animation_step_indicator"
    )
    // Goes back by calling the navigator's back method directly.
    imageButton(
      painterResource(R.drawable.ic_baseline_arrow_back_24px),
      Modifier.align(Alignment.CenterStart).graphicsLayer { translationX = backOffset.value.toPx() },
      true,
      onClick = presenter.navigator::back
    )
    Surface(
      modifier = Modifier.align(Alignment.CenterEnd)
        .graphicsLayer { translationX = indicatorOffset.value.toPx() },
      shape = CircleShape,
      color = MaterialTheme.colors.secondary,
      contentColor = contentColorFor(MaterialTheme.colors.secondary),
      elevation = 4.dp
    ) {
      // Shows the title number as plain text, so a title of 2 reads "2".
      Text(
        text = "$title",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
      )
    }
  }
}
