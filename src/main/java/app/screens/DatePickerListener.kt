/*
 * Handles a picked date. It builds the date on the router's calendar, stores it as the duration
 * date, sets the duration index to 3 and asks the navigator to refresh.
 */
package app.screens

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Date
import app.coach2.ActivityRouter
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter

class DatePickerListener(
    private val router: ActivityRouter,
    private val presenter: AppPresenter,
    private val now: Date,
    private val durationDate: MutableState<Date?>,
    private val durationIndex: MutableIntState,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, y: Int, m: Int, d: Int) {
        val calendar = router.calendar
        // Seeding the calendar with now keeps now's time of day, because set(y, m, d) replaces
        // only the year, month and day.
        calendar.time = now
        calendar.set(y, m, d)
        durationDate.value = calendar.time
        durationIndex.intValue = 3
        presenter.navigator.bumpRefresh()
    }
}
