package app.screens

import app.coach2.AppPresenter

/** Forwards the selected value to the presenter's router, if there is one. */
class ValueChangeLambda(private val host: AppPresenter) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // With no router the value is dropped; nothing is queued for later.
        host.viewHost?.setSelectedLocale(value)
    }
}
