/*
 * Asks the presenter's view host to open settings for the second channel ID; does nothing while
 * viewHost is null.
 */
package app.screens

import app.coach2.AppPresenter

class CreateSecondChannelAction(private val owner: AppPresenter) : () -> Unit {
    override fun invoke() {
        owner.viewHost?.openChannelSettings(
            "ru.mellerex.fat.burner.channel_2"
        )
    }
}
