/*
 * Forwards the integer it receives to the view host's setSelectedLocale, and is skipped when there
 * is no host.
 */
package app.screens

import app.coach2.AppPresenter

class ProgressChangeHandler(private val viewModel: AppPresenter) :
	(Int) -> Unit {
	override fun invoke(value: Int) {
		viewModel.viewHost?.setSelectedLocale(value)
	}
}
