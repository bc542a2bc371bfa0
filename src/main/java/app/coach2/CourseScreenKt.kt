/*
 * Lays out the course screen. CourseScreen measures the available width, derives a column count,
 * gutter, cell size and size class, and stores them in the top-level layoutParams that
 * contentModifier and fullWidthModifier read. Inside AppTheme it then draws the dialog host,
 * followed by one of four screens picked from the user's loading, account and course state.
 */
package app.coach2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.g2_2
import androidx.compose.ui.unit.Dp
import app.dialog.DismissThenCancelAction
import app.dialog.DismissThenDoneAction
import app.dialog.DismissThenExtAction
import app.measure.dialogs.LoadingBox
import app.measure.dialogs.ModalDialog
import app.screens.DrawApp
import app.screens.DrawOnboard
import app.screens.DrawWelcome
import androidx.compose.runtime.currentComposer
import x.l2_2

/**
 * Replaced on every recomposition of CourseScreen and shared by every reader of the modifiers
 * below; reading it before CourseScreen first assigns it throws.
 */
lateinit var layoutParams: LayoutGridParams

/**
 * Example: width 1000 gives 12 columns of about 83.3, so computeCellSize returns min(1000,
 * min(max(600, 500), 900)) = 600. On XSMALL the base modifier passes through unchanged.
 */
val contentModifier: Modifier
  get() = f_2
    .c(Modifier)
    .run {
      if (layoutParams.screenType != ScreenType.XSMALL) {
        f_2.k(this, layoutParams.computeCellSize())
      } else {
        this
      }
    }

/**
 * Unlike contentModifier, it starts from a bare Modifier, and on XSMALL it applies f_2.d instead
 * of passing through.
 */
val fullWidthModifier: Modifier
  get() = Modifier
    .run {
      if (layoutParams.screenType == ScreenType.XSMALL) {
        f_2.d(this)
      } else {
        f_2.k(this, layoutParams.computeCellSize())
      }
    }



@Composable
fun CourseScreen(screen: AppPresenter = presenterLocal.current) {
  BoxWithConstraints(
    modifier = f_2
      .c(Modifier)
      .composed(
        inspectorInfo = g2_2.a_6,
        factory = l2_2(),
      ),
  ) {
    val width = maxWidth.value
    // Column and size-class thresholds differ: width 900 gives 12 columns but SMALL. Width 700
    // gives 8 columns, gutter 16 and cells of 87.5.
    val columns = if (width < 600f) {
      4
    } else if (width < 840f) {
      8
    } else {
      12
    }
    layoutParams = LayoutGridParams(
      screenWidth = Dp(width),
      screenType = when {
          width < 600f -> ScreenType.XSMALL
          width < 1000f -> ScreenType.SMALL
          width < 1400f -> ScreenType.MEDIUM
          width < 1900f -> ScreenType.LARGE
          else -> ScreenType.XLARGE
      },
      columnsAmount = columns,
      gutter = if (width < 720f) 16 else 24,
      cellSize = width / columns,
    )

    val themed: @Composable () -> Unit = {

      CourseDialogHost()

      val userModel = screen.stateHolder
      val screenState =
        remember(userModel.loading.value, userModel.getUser(), userModel.getProfile().course, userModel.getProfile().courseLast) {
          // Recomputed only when a remember key changes, and each recomputation also zeroes the
          // navigator's lastRefresh and refreshCounter as a side effect.
          derivedStateOf {
            screen.navigator.lastRefresh = 0
            screen.navigator.refreshCounter.value = 0
            // Branches are checked in order, so a missing user takes precedence over a missing
            // course.
            when {
              !userModel.loading.value -> 0
              userModel.getUser() == null -> 1
              userModel.getProfile().course == null && userModel.getProfile().courseLast == null -> 2
              else -> 3
            }
          }
        }


      when (screenState.value) {
        0 -> LoadingBox()
        1 -> DrawWelcome()
        2 -> DrawOnboard()
        else -> {
          DrawApp()
        }
      }
    }
    @Suppress("UNCHECKED_CAST")
    val body = themed as Any as (androidx.compose.runtime.Composer, Int) -> Unit
    AppTheme(false, { c, ch -> body(runtime.Composer.unwrap(c), ch) }, j0.k_2.of(currentComposer), 0, 1)
  }
}

@Composable
fun CourseDialogHost(screen: AppPresenter = presenterLocal.current) {
  val dialog = screen.navigator.dialogState
  if (dialog != null) {
    // One instance is shared by all button wrappers; it clears the navigator's dialog, and this
    // host draws nothing while dialogState is null.
    val dismissAction = DismissCourseDialogAction(screen = screen)
    // Every button is wrapped so it also dismisses the dialog; cancel is always wrapped, ext only
    // when set, and a done without its own action (a "Close") only dismisses.
    ModalDialog(dialog.copy(
      cancelAction = DismissThenCancelAction(dismiss = dismissAction, data = dialog),
      doneAction = if (dialog.doneAction != null) DismissThenDoneAction(dismiss = dismissAction, data = dialog) else dismissAction,
      extAction = if (dialog.extAction != null) DismissThenExtAction(dismiss = dismissAction, data = dialog) else null
    ))
  }
}
