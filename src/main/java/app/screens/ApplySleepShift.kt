package app.screens

import java.util.Date

/** Wake-up confirmation: the passive slot running now is marked as handled, and the sheet closes. */
internal class ApplySleepShift(private val state: LessonScreen) : () -> Unit {
    override fun invoke() {
        val presenter = state.presenter
        presenter.dialogHost.findPassiveSlot(Date(), null)?.let { (start, end) ->
            presenter.dialogHost.logPassiveSleep(start, end)
        }
        presenter.navigator.setPendingScreen(null)
    }
}
