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
import app.common.ArticleBottomBar
import app.common.LocalAppPresenter
import app.common.panelModifier
import app.widgets.ToolbarIcon
import app.widgets.WrapRow
import com.appodeal.ads.Appodeal
import kotlinx.coroutines.delay
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Task

@Composable
fun BannerPlace() {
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
            AndroidView(factory = { view })
        }
    }
    val presenter = LocalAppPresenter.current

    // The effect reruns whenever purchase data, premium status, ad readiness or ad permission
    // changes, so the banner can appear or disappear mid-session.
    LaunchedEffect(
        presenter.billing.purchaseData.value,
        !presenter.billing.store.status.isPremium(),
        presenter.billing.adsReady.value,
        presenter.billing.adsAllowed.value,
    ) {
        // The banner is only created for non-premium users once ads are ready and allowed
        val bannerView = if (!presenter.billing.store.status.isPremium() &&
            presenter.billing.adsReady.value &&
            presenter.billing.adsAllowed.value
        ) {
            val ads = presenter.ads
            val activity = ads.activity
            if (activity != null) {
                // The banner view is created once and cached on presenter.ads, so later runs of
                // this effect reuse the same view instead of requesting a new one. No view is
                // created until Appodeal has initialized banners.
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
        // When this is null, the banner's Divider and Box leave the layout on the next
        // recomposition. Otherwise AndroidView places the cached view.
        banner.value = bannerView
        if (banner.value == null) {
            val ads = presenter.ads
            // Appodeal is called only after banner initialization. The hide is skipped when no
            // activity is available.
            if (Appodeal.isInitialized(Appodeal.BANNER)) {
                ads.activity?.let { Appodeal.hide(it, Appodeal.BANNER_VIEW) }
            }
        } else {
            val ads = presenter.ads
            // The banner view is placed as soon as it exists, but it is shown only once Appodeal
            // reports a banner as loaded.
            if (Appodeal.isInitialized(Appodeal.BANNER) && Appodeal.isLoaded(Appodeal.BANNER)) {
                ads.activity?.let { Appodeal.show(it, Appodeal.BANNER_VIEW) }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SheetBottomBar(sheetState: ModalBottomSheetState, screen: Screen?) {
    AnimatedVisibility(
        visible = sheetState.currentValue != ModalBottomSheetValue.Hidden,
        enter = fadeIn(spring(stiffness = 1500f)),
        exit = fadeOut(spring(stiffness = 1500f)),
    ) {
        when (screen) {
            is TaskScreen -> TaskBottomBar(screen.task, screen.hint)
            is ArticleScreen -> ArticleBottomBar(screen.article)
            else -> {}
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawApp(presenter: AppPresenter = LocalAppPresenter.current) {
    val sheetScreen = remember { mutableStateOf<Screen?>(null) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Drops a non-persistent sheet a while after it has been hidden
    LaunchedEffect(sheetState.currentValue) {
        // Changing currentValue restarts this effect and cancels the pending delay. A sheet
        // reopened within 3 seconds is therefore never dropped.
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden) return@LaunchedEffect
        delay(3000L)
        val screen = presenter.navigator.sheet.value as? SheetScreen
        // Persistent sheets stay in the navigator while hidden. Because the bottom bar checks the
        // navigator sheet, it stays hidden with them.
        if (screen != null && !screen.isPersistent()) {
            presenter.navigator.showSheet(null)
        }
    }

    LaunchedEffect(presenter.navigator.sheet.value) {
        (presenter.navigator.sheet.value as? SheetScreen)?.attach(sheetState)
        // hide() suspends until the old sheet has animated out, so its content is swapped only
        // after it is off screen.
        sheetState.hide()
        sheetScreen.value = presenter.navigator.sheet.value
        // With a null sheet, the sheet stays hidden and its content falls back to a Divider.
        if (sheetScreen.value != null) {
            sheetState.show()
        }
    }

    Column(Modifier.fillMaxSize()) {
        Box(
            Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.BottomCenter,
        ) {
            ModalBottomSheetLayout(
                sheetContent = {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                        Column(panelModifier()) {
                            // The Divider gives the sheet some content when no screen is set.
                            sheetScreen.value?.Content() ?: Divider()
                        }
                    }
                },
                sheetState = sheetState,
                sheetShape = RectangleShape,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
                sheetContentColor = MaterialTheme.colors.background,
                scrimColor = Color.Black.copy(alpha = 0.32f),
                content = { AppScaffold() },
            )
            // Drawn after the sheet layout inside the same bottom-aligned Box, so it sits on top
            // of the sheet. It shows whenever the sheet is not fully hidden.
            SheetBottomBar(sheetState, sheetScreen.value)
        }
        BannerPlace()
    }
}

@Composable
fun AppTopBar() {
    val presenter = LocalAppPresenter.current
    Surface(shape = RectangleShape, elevation = 4.dp) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The profile screen shows no top bar actions.
            if (presenter.navigator.current() !is ProfileScreen) {
                TopBarActions()
            }
        }
    }
}

@Composable
fun AppScaffold() {
    val presenter = LocalAppPresenter.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AppTopBar() },
        bottomBar = {
            if (presenter.navigator.sheet.value == null) {
                AppBottomBar()
            }
        },
        floatingActionButton = { OverlayHost() },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = colorResource(R.color.background),
    ) { padding ->
        Box(Modifier.padding(padding)) {
            presenter.navigator.current()?.Content()
        }
    }
}

@Composable
fun OverlayHost() {
    val presenter = LocalAppPresenter.current
    // Only training, diary and progress screens have an overlay. Every other screen, including
    // profile, shows none.
    val overlay: Overlay? = when (presenter.navigator.current()) {
        is TrainingScreen -> TrainingOverlay()
        is DiaryScreen -> DiaryOverlay()
        is ProgressScreen -> ProgressOverlay()
        is ProfileScreen -> null
        else -> null
    }
    AnimatedVisibility(
        visible = overlay != null,
        enter = slideInVertically(tween(300, 200)) { -it },
        exit = fadeOut(),
    ) {
        overlay?.Content(presenter)
    }
}

@Composable
fun TopBarActions() {
    val presenter = LocalAppPresenter.current
    val menuExpanded = remember { mutableStateOf(false) }
    ToolbarIcon(
        R.drawable.ic_outline_account_circle_24px,
        R.string.part_user_profile,
        onClick = { presenter.openProfile() },
    )
    Box {
        ToolbarIcon(
            R.drawable.ic_more_vert_black_24dp,
            R.string.details_label,
            onClick = { menuExpanded.value = true },
        )
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            offset = DpOffset(4.dp, -8.dp),
        ) {
            // The menu is closed before opening details, so it is not left expanded when the user
            // returns.
            DropdownMenuItem(onClick = {
                menuExpanded.value = false
                presenter.openDetails()
            }) {
                Text(stringResource(R.string.details_label))
            }
        }
    }
}

@Composable
fun AppBottomBar() {
    val presenter = LocalAppPresenter.current
    Column {
        Divider()
        BottomNavigation(backgroundColor = MaterialTheme.colors.onBackground) {
            presenter.navigator.tabs().forEach { tab ->
                BottomNavigationItem(
                    selected = tab == presenter.navigator.current(),
                    onClick = { presenter.navigator.open(tab) },
                    icon = { tab.Icon() },
                )
            }
        }
    }
}

@Composable
fun TaskBottomBar(task: Task, hint: TaskScreen.Hint) {
    // Nothing is drawn when the hint has neither a title nor a description.
    if (hint.title != null || hint.description != null) {
        WrapRow(
            panelModifier()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, MaterialTheme.colors.onBackground)
                    )
                )
                .padding(12.dp),
            Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
            Arrangement.Center,
        ) {
            hint.title?.let { Text(it) }
            hint.description?.let { Text(it) }
        }
    }
}
