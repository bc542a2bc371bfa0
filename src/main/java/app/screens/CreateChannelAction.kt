/*
 * Asks the presenter's view host to open settings for one fixed channel id, doing nothing while no
 * view host exists.
 */
package app.screens

import app.coach2.AppPresenter

class CreateChannelAction(private val presenter: AppPresenter) : () -> Unit {

    override fun invoke() {
        val router = presenter.viewHost
        if (router != null) {
            router.openChannelSettings("ru.mellerex.fat.burner.channel_3")
        }
    }
}
