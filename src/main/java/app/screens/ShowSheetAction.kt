/*
 * Navigates to the held ActionSection when one was given. With a null sheet the call does nothing.
 */
package app.screens

import app.billing.NavigationDecorator
import app.coach2.AppPresenter

internal class ShowSheetAction(private val sheet: ActionSection?, private val appState: AppPresenter) : Function0<Unit>
{
  override fun invoke()
  {
    sheet?.let { appState.navigator.navigateTo(it) }
  }
}
