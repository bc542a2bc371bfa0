package app.screens

import app.coach2.AppPresenter
import app.dialog.LessonType

/**
 * Bottom navigation click: logs the tab's screen event, then opens the tab with a fresh history.
 */
internal class ScreenTrackingUpdate(
    private val presenter: AppPresenter,
    private val index: Int,
    private val tab: LessonType,
) : () -> Unit {
    override fun invoke() {
        presenter.onNotificationAction("screen", "screen_" + tab.name.lowercase())
        presenter.navigator.selectedTab.intValue = index
        presenter.navigator.selectNavItem(tab)
    }
}
