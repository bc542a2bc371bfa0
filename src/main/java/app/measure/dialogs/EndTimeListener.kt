/*
 * Forwards the hour and minute picked in a TimePickerDialog to onEndValueChange unchanged, with no
 * date or range handling.
 */
package app.measure.dialogs

import android.app.TimePickerDialog
import android.widget.TimePicker

class EndTimeListener(
    val onEndValueChange: (
        hour: Int, minute: Int,
    ) -> Unit,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        onEndValueChange(hour, minute)
    }
}
