package app.screens

import app.coach2.AppPresenter

class ResetFlagLambda(private val host: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Always passes true, whatever the flag's current value.
        host.scheduleManager.setFlag(true)
    }
}
