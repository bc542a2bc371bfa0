package app.screens

import java.util.Date

internal class ApplyDateRange(private val state: LessonScreen) : () -> Unit {
    override fun invoke() {
        // The sheet closes in every case. The period changes only when the task has a date and
        // findPassiveSlot returns a range.
        state.let {
            val from: Date? = it.task.date
            val presenter = it.presenter
            if (from != null) {
                presenter.dialogHost.findPassiveSlot(from, null)?.let { (start, end) ->
                    presenter.dialogHost.logPassiveSleep(start, end)
                }
            }
            presenter.navigator.setPendingScreen(null)
        }
    }
}
