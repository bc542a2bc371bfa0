/*
 * Turns a date picked in a DatePickerDialog into a Date by writing it into the router's calendar,
 * then passes that Date on.
 */
package app.measure.dialogs

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.coach2.ActivityRouter
import java.util.Date

class DatePickerListener(private val onValueChange: (Date) -> Unit, private val activityRouter: ActivityRouter) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        activityRouter.calendar.apply {
            set(year, month, day)
            onValueChange(time)
        }
    }
}
