/*
 * Zero-argument callback that navigates the presenter's navigator to a new SkinfoldsTrackerAction.
 */
package app.screens

import app.coach2.AppPresenter

internal class ClearDataLambda(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        presenter.navigator.navigateTo(SkinfoldsTrackerAction())
    }
}
