/*
 * Click callback that navigates to a fresh HistoryTabContent instance each time it runs.
 */
package app.screens

import app.coach2.AppPresenter
import app.billing.NavigationDecorator

internal class NavigateOnClick(private val p: AppPresenter) : () -> Unit {
    override fun invoke() = p.navigator.navigateTo(HistoryTabContent())
}
