/*
 * Returns a lambda that reports the history screen, then navigates to a new HistoryTabContent.
 */
package app.content

import app.billing.NavigationDecorator
import app.coach2.AppPresenter
import app.screens.HistoryTabContent

fun AppPresenter.onHistory(): () -> Unit = {
    onNotificationAction("screen", "screen_history")
    NavigationDecorator.navigateTo(navigator, HistoryTabContent())
}
