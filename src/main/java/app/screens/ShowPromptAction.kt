/*
 * Callback that navigates to a newly created HistoryTabContent on each call.
 */
package app.screens

import app.coach2.AppPresenter

internal class ShowPromptAction(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        presenter.navigator.navigateTo(HistoryTabContent())
    }
}
