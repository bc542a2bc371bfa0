/*
 * Opens a date picker through the presenter's view host, capped at the start of tomorrow and
 * seeded with the current chosen date if there is one; a DatePickerListener built from the same
 * state receives the pick.
 */
package app.screens

import app.coach2.AppPresenter
import app.timeutil.startOfTomorrow
import java.util.Date
import androidx.compose.runtime.MutableState

class DatePickerConfirmAction(
    private val confirmAction: j0.u1_2,
    private val dateState: MutableState<Date?>,
    private val date: Date,
    private val presenter: AppPresenter
) : () -> Unit {

    override fun invoke() {
        val router = presenter.viewHost
        if (router != null) {
            // The cap is computed before the calendar is moved to the chosen date, so it comes
            // from the calendar's earlier time.
            val tomorrow = router.calendar.startOfTomorrow()
            val value = dateState.value
            if (value != null) {
                router.calendar.time = value
            }
            router.showDatePicker(
                max = tomorrow.time,
                listener = DatePickerListener(router, presenter, date, dateState, confirmAction)
            )
        }
    }
}
