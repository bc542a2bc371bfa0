package app.screens

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.coach2.ActivityRouter
import app.coach2.AppPresenter
import java.util.Calendar
import java.util.Date

/** Time picker callback that sets the meal time to the picked hour and minute, moving it to the previous day if it would lie in the future. */
class MealTimeSetListener(
    private val router: ActivityRouter,
    private val host: AppPresenter,
    private val now: Date,
    private val mealDate: MutableState<Date?>,
    private val mealIndex: MutableIntState,
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
        val cal = router.calendar
        // Starts from the captured now, so only hour and minute change; seconds and milliseconds
        // stay as in now.
        cal.time = now
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        // A picked time later than now means yesterday; for example, 23:00 picked at 08:00 moves
        // back one day.
        if (cal.time.after(now)) {
            cal.add(Calendar.DATE, -1)
        }
        mealDate.value = cal.time
        mealIndex.intValue = 3
        // Moves on to the next onboarding page only after both states are updated.
        host.navigator.bumpRefresh()
    }
}
