/*
 * Click handler that asks the presenter's scheduleManager to check premium history, passing true.
 */
package app.screens

import app.coach2.AppPresenter

internal class EnableActionLambda(
	private val host: AppPresenter,
) : () -> Unit {
	override fun invoke() {
		host.scheduleManager.checkPremiumHistory(true)
	}
}
