package app.screens

import java.util.Date

internal class ApplyDateRange(private val state: TaskSheet) : () -> Unit {
    override fun invoke() {
        // The sheet closes in every case. The period changes only when the task has a date and
        // periodAround returns a range.
        state.let {
            val from: Date? = it.task.date
            val presenter = it.presenter
            if (from != null) {
                presenter.courseManager.periodAround(from, null)?.let { (start, end) ->
                    presenter.courseManager.setPeriod(start, end)
                }
            }
            presenter.navigator.showSheet(null)
        }
    }
}
