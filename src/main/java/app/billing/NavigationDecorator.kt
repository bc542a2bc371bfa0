/*
 * Keeps the app's navigation state in Compose-observable fields: the current screen, a pending
 * screen, a dialog and a refresh counter, plus a plain back-stack list. navigateTo pushes the
 * current screen before switching, goBack pops it, and selectNavItem clears the stack for a tab
 * switch. Every switch goes through setScreen, which reloads the date range for tracker screens
 * and sets isPurchasing when the screen is a UiMarker.
 */
package app.billing

import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.coach2.AppPresenter
import app.content.MainTabs
import app.dialog.DialogData
import app.dialog.LessonType
import app.screens.CalcGroupTitle
import app.screens.CustomerPartLabel
import app.screens.DashboardPartItem
import app.screens.DataPartItem
import app.screens.HistoryTabContent
import app.screens.ScreenBase
import app.screens.SkinfoldsTrackerScreen
import app.screens.StudyPartItem
import app.screens.TrackersSection
import app.screens.TrackingGirthsTitle
import app.screens.UiMarker
import app.screens.WeightTrackingItem
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.DateRange

class NavigationDecorator(val presenter: AppPresenter) {
    val selectedTab = mutableIntStateOf(0)

    init {
        // A state object is created here but not kept
        mutableStateOf(null)
    }

    /**
     * Only setPendingScreen can write this; navigateTo and selectNavItem reset it to null.
     */
    var pendingScreen: ScreenBase? by mutableStateOf(null)
        private set
    /**
     * Changed only by bumpRefresh and back, each of which first copies the old value into
     * lastRefresh.
     */
    val refreshCounter = mutableStateOf(0)
    val resumeCount = mutableIntStateOf(0)
    val screenState = mutableStateOf<ScreenBase>(DashboardPartItem())
    /**
     * A plain list, not state, so pushing or popping alone triggers no recomposition; only
     * screenState changes do.
     */
    val history = ArrayList<ScreenBase>()
    var lastRefresh = 0
    var toast: Toast? = null
    var dialogState by mutableStateOf<DialogData?>(null)

    val currentScreen: ScreenBase get() {
        return screenState.value
    }

    val refreshCount: Int get() {
        return refreshCounter.value
    }

    val selectedNavIndex: Int get() {
        // With a non-empty history this uses the last pushed screen, not the current one. After
        // navigateTo(CustomerPartLabel()) from the dashboard, the HOME tab stays selected.
        val navItem = when (if (history.isEmpty()) currentScreen else history.last()) {
            is DashboardPartItem -> LessonType.HOME
            is StudyPartItem -> LessonType.STUDY
            is TrackersSection -> LessonType.TRACKS
            is CalcGroupTitle -> LessonType.CALC
            is DataPartItem -> LessonType.DATA
            is HistoryTabContent -> LessonType.HISTORY
            else -> null
        }
        // Returns -1 for screens outside the six tab types, or when MainTabs does not list the
        // item.
        return if (navItem != null) MainTabs.tabs.list.indexOf(navItem) else -1
    }

    fun navigateTo(screen: ScreenBase) {
        // Pushes before setScreen, while currentScreen still returns the screen being left.
        history.add(currentScreen)
        setScreen(screen)
        setPendingScreen(null)
    }

    fun setScreen(screen: ScreenBase) {
        screenState.value = screen

        refreshDateRange()

        // isPurchasing is true exactly while the shown screen is a UiMarker and turns false on any
        // other screen.
        presenter.settingsStore.isPurchasing.value = screen is UiMarker
    }

    fun refreshDateRange() {
        val screen = currentScreen
        if ((screen is WeightTrackingItem || screen is TrackingGirthsTitle) || screen is SkinfoldsTrackerScreen) {
            presenter.stateHolder.syncing.value = true
            // The stored dateRangeIndex indexes DateRange.values(), so an index outside that array
            // throws.
            presenter.presenter.setDateRange(DateRange.values()[presenter.stateHolder.getProfile().settings.historyFilter.dateRangeIndex])
        }
    }

    fun goBack() {
        if (history.size > 0) {
            // On an empty history this does nothing, and unlike navigateTo it leaves pendingScreen
            // as it was.
            setScreen(history.removeAt(history.lastIndex))
        }
    }

    /**
     * The JVM name keeps this method apart from the generated setter of pendingScreen, so Java
     * callers see showPendingScreen.
     */
    @JvmName("showPendingScreen")
    fun setPendingScreen(screen: ScreenBase?) {
        pendingScreen = screen
    }

    fun bumpRefresh() {
        // Example: a counter of 3 leaves lastRefresh at 3 and the counter at 4.
        lastRefresh = refreshCount
        refreshCounter.value = refreshCount + 1
    }

    fun back() {
        lastRefresh = refreshCount
        // Floors at zero: a counter of 0 stays 0, and lastRefresh becomes 0.
        refreshCounter.value = maxOf(0, refreshCount - 1)
    }

    fun setDialog(dialog: DialogData?) {
        dialogState = dialog
    }

    fun showPremiumDialog(isFeature: Boolean) {
        val context = presenter.context as ContextWrapper
        val title = context.getString(if (isFeature) R.string.premium_feature_dialog_title else R.string.premium_content_dialog_title)
        val message = context.getString(if (isFeature) R.string.premium_feature_dialog_text else R.string.premium_content_dialog_text)
        val done = context.getString(R.string.premium_label_about)

        // The dialog's done button leads to openPremium.
        setDialog(
            DialogData(
                title = title,
                message = message,
                doneLabel = done,
                doneAction = { openPremium() },
                imageId = R.drawable.ic_emoji_people_black_24dp,
                lottieId = R.raw.bb_dancer
            )
        )
    }

    fun openPremium() {
        // The premium check, notification action and analytics event all run before the premium
        // screen is pushed.
        presenter.scheduleManager.checkPremiumHistory(false)
        presenter.onNotificationAction("screen", "screen_premium")
        presenter.analytics.logPremiumOpen()
        navigateTo(CustomerPartLabel())
    }

    fun selectNavItem(navItem: LessonType) {
        val screen = when (navItem) {
            LessonType.HOME -> DashboardPartItem()
            LessonType.STUDY -> StudyPartItem()
            LessonType.TRACKS -> TrackersSection()
            LessonType.CALC -> CalcGroupTitle()
            LessonType.DATA -> DataPartItem()
            LessonType.HISTORY -> HistoryTabContent()
        }
        // Clearing first means goBack cannot return to a screen from before a tab switch.
        history.clear()
        setScreen(screen)
        setPendingScreen(null)
    }

    /**
     * Static wrappers let Java callers pass the navigator explicitly.
     */
    companion object {
        @JvmStatic
        fun navigateTo(navigator: NavigationDecorator, screen: ScreenBase) = navigator.navigateTo(screen)

        @JvmStatic
        fun selectNavItem(navigator: NavigationDecorator, navItem: LessonType) = navigator.selectNavItem(navItem)
    }
}
