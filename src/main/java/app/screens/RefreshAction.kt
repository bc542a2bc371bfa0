/*
 * Performs a back navigation on the presenter's navigator when invoked.
 */
package app.screens

import app.coach2.AppPresenter

class RefreshAction(private val viewModel: AppPresenter) : () -> Unit {
	override fun invoke() {
		viewModel.navigator.goBack()
	}
}
