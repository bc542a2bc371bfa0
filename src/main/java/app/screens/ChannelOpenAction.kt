/*
 * Opens the view host's settings for one fixed channel id, and does nothing when no host is
 * attached.
 */
package app.screens

import app.coach2.AppPresenter

class ChannelOpenAction(private val viewModel: AppPresenter) : () -> Unit {
	override fun invoke() {
		viewModel.viewHost?.openChannelSettings("ru.mellerex.fat.burner.channel_4")
	}
}
