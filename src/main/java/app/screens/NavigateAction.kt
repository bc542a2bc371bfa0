/*
 * Click callback that navigates the presenter to a new TrackingGirthsActionItem.
 */
package app.screens

import app.coach2.AppPresenter

class NavigateAction(private val presenter: AppPresenter) : () -> Unit {

    override fun invoke() {
        presenter.navigator.navigateTo(TrackingGirthsActionItem())
    }
}
