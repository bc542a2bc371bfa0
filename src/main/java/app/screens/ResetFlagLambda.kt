package app.screens

import app.coach2.AppPresenter

class ResetFlagLambda(private val host: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Always passes true, so the check reports its outcome.
        host.scheduleManager.checkPremiumHistory(true)
    }
}
