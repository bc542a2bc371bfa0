/*
 * Turns a picked date into a day count from today and passes it to dialogHost.shiftStart.
 */
package app.coach2

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Date

class DateSetListener(
    private val router: ActivityRouter,
    private val presenter: AppPresenter,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val today = Date()
        val calendar = router.calendar
        calendar.time = today
        calendar.set(year, month, dayOfMonth)
        val daysMillis = calendar.time.time - today.time
        // The time of day is kept, so picking tomorrow gives 1.0 days, which rounds to 1, plus one
        // gives 2; picking today gives 1.
        val days = (Math.round(daysMillis / 86_400_000.0) + 1L).toInt()
        presenter.dialogHost.shiftStart(days)
    }
}
