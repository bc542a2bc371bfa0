/*
 * Lays out the app's root screen: a modal bottom sheet over the main screen, an action bar laid
 * over the sheet's bottom edge, and an Appodeal banner strip under both. The navigator's pending
 * screen drives the sheet, and the sheet's state and that screen decide whether the action bar
 * shows. The banner strip depends on purchase validity and on ad readiness in
 * presenter.authController, which also holds the activity and the banner view that is reused
 * across runs. Action buttons for a lesson task are drawn only when the task details carry at
 * least one action.
 */
package app.screens

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.coach2.AppPresenter
import app.coach2.presenterLocal
import app.measure.dialogs.ArrangedBox
import com.appodeal.ads.Appodeal
import kotlinx.coroutines.delay
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Task

@Composable
fun BannerPlace() {
    // Holds the banner view to embed. While it is null, neither the divider nor the banner box is
    // composed, so the strip takes no height.
    val banner = remember { mutableStateOf<View?>(null) }
    val view = banner.value
    if (view != null) {
        Divider()
        Box(
            Modifier.fillMaxWidth()
                .background(colorResource(R.color.navBar))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The factory hands back the already cached banner view instead of building a new one.
            AndroidView(factory = { view })
        }
    }
    val presenter = presenterLocal.current

    // The effect reruns whenever purchase data, premium status or ad readiness changes, so the
    // banner can appear or disappear mid-session.
    LaunchedEffect(
        presenter.settingsStore.purchaseData.value,
        !presenter.settingsStore.isPurchaseDataValid(),
        presenter.authController.initialized,
    ) {
        // The banner is only created for non-premium users once ads are ready
        val bannerView = if (!presenter.settingsStore.isPurchaseDataValid() &&
            presenter.authController.initialized
        ) {
            val ads = presenter.authController
            val activity = ads.activity
            if (activity != null) {
                // The banner view is created once and cached on presenter.authController, so later
                // runs of this effect reuse the same view instead of requesting a new one. No view
                // is created until Appodeal has initialized banners.
                if (ads.bannerView == null && Appodeal.isInitialized(Appodeal.BANNER)) {
                    ads.bannerView = Appodeal.getBannerView(activity)
                }
                ads.bannerView
            } else {
                null
            }
        } else {
            null
        }
        // Writing this state recomposes the function, so the strip above appears or disappears to
        // match the effect's decision.
        banner.value = bannerView
        // With no banner to show, Appodeal is told to hide its banner view, but only if banners
        // were initialized and an activity is present.
        if (banner.value == null) {
            val ads = presenter.authController
            if (Appodeal.isInitialized(Appodeal.BANNER)) {
                ads.activity?.let { Appodeal.hide(it, Appodeal.BANNER_VIEW) }
            }
        } else {
            val ads = presenter.authController
            // A banner view can exist before an ad has loaded, so show is requested only when
            // Appodeal reports a loaded banner.
            if (Appodeal.isInitialized(Appodeal.BANNER) && Appodeal.isLoaded(Appodeal.BANNER)) {
                ads.activity?.let { Appodeal.show(it, Appodeal.BANNER_VIEW) }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawApp(presenter: AppPresenter = presenterLocal.current) {
    // Swiping or tapping the sheet away clears the pending screen.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { if (it == ModalBottomSheetValue.Hidden) presenter.navigator.setPendingScreen(null); true },
        skipHalfExpanded = true,
    )
    // The screen meant for the sheet. A null value means the sheet should be hidden.
    val pending = presenter.navigator.pendingScreen

    // The sheet follows the pending screen: it opens when one is set and closes when it is cleared.
    LaunchedEffect(pending) {
        // show and hide suspend until their animation ends. A new pending value cancels the
        // running call and starts the opposite one, so fast toggles settle on the latest value.
        if (pending != null) sheetState.show() else sheetState.hide()
    }

    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives this box all height left after the banner strip, which keeps the banner
        // pinned below the sheet area.
        Box(
            Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.BottomCenter,
        ) {
            ModalBottomSheetLayout(
                sheetContent = {
                    Divider(color = Color.Transparent)
                    ContentDialog()
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = sheetState,
                content = { MainScreen() },
            )
            // Composed after the sheet layout so it draws on top of it, aligned to the bottom
            // centre by the box.
            SheetBottomBar(sheetState, pending)
        }
        BannerPlace()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SheetBottomBar(sheetState: ModalBottomSheetState, screen: ScreenBase?) {
    // The bar follows the sheet's current value rather than the pending screen, so it stays
    // visible until the sheet has actually settled as Hidden. Stiffness 1500 makes the fades
    // short.
    AnimatedVisibility(
        visible = sheetState.currentValue != ModalBottomSheetValue.Hidden,
        enter = fadeIn(spring(stiffness = 1500f)),
        exit = fadeOut(spring(stiffness = 1500f)),
    ) {
        // Only a LessonScreen gets a bar. For any other screen, or null, the block draws nothing.
        when (screen) {
            is LessonScreen -> TaskCardContent(screen.task, screen.details)
            else -> {}
        }
    }
}

@Composable
fun TaskCardContent(task: Task, details: LessonScreen.TaskDetails) {
    // Nothing is drawn when the details have neither a primary nor a secondary action.
    if (details.primaryAction != null || details.secondaryAction != null) {
        // The vertical gradient runs from transparent at the top to onBackground at the bottom, so
        // the buttons fade into the sheet content above them.
        ArrangedBox(
            Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, MaterialTheme.colors.onBackground)
                    )
                )
                .padding(12.dp),
            Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
            Arrangement.Center,
        ) {
            // ButtonsRowContent2 returns content that is then invoked with this ArrangedBox scope
            // as its receiver, placing the buttons with the spacing set above.
            ButtonsRowContent2(details, task)(this)
        }
    }
}
