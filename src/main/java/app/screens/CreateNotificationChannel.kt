/*
 * Asks the presenter's view host, when one is attached, to open settings for one fixed channel id.
 */
package app.screens

import app.coach2.AppPresenter

class CreateNotificationChannel(val state: AppPresenter) : Function0<Unit> {
    override operator fun invoke() {
        state.viewHost?.openChannelSettings("ru.mellerex.fat.burner.channel_5")
    }

}
