package app.measure.dialogs

import android.app.TimePickerDialog
import android.widget.TimePicker

import app.coach2.ActivityRouter

import java.util.Calendar
import java.util.Date

class DateTimeListener(val onValueChange: (Date) -> Unit, val router: ActivityRouter) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        // Only hour and minute are replaced; the date, seconds and milliseconds keep whatever
        // router.calendar held.
        val calendar = router.calendar
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        onValueChange(calendar.time)
    }
}
