/*
 * Click callback that navigates to a fresh ActionRow instance each time it runs.
 */
package app.screens

import app.coach2.AppPresenter
import app.billing.NavigationDecorator

internal class NavigateBackOnClick(private val p: AppPresenter) : () -> Unit {
    override fun invoke() = p.navigator.navigateTo(ActionRow())
}
