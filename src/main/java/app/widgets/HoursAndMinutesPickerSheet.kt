/*
 * Shows a timeslot's start and end as two time buttons with a dash between them. Tapping a button
 * sets the view host's calendar to that end's hour and minute, then opens the host's time picker.
 * The picked time is reported as a copy of the timeslot in which only that end has changed. The
 * composable keeps no state, so the buttons change only when the caller passes the new timeslot
 * back in.
 */
package app.widgets

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.measure.dialogs.EndTimeListener
import app.measure.dialogs.StartTimeListener
import app.measure.dialogs.textButton
import ru.mellerex.fat.burner.domain.entities.Timeslot
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The start and the end of a timeslot as two buttons; each opens a time picker at its time and
 * hands back a copy of the timeslot with that time changed.
 */
@Composable
fun HoursAndMinutesPickerSheet(timeslot: Timeslot, onChange: (Timeslot) -> Unit) {
    val router = presenterLocal.current.viewHost
    val context = LocalContext.current
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        textButton(text = formatTime(context, timeslot.startHour, timeslot.startMinute), onClick = {
            router?.run {
                // The host's calendar is set before showTimePicker is called on the same host, so
                // the two steps must stay in this order.
                calendar.set(Calendar.HOUR_OF_DAY, timeslot.startHour)
                calendar.set(Calendar.MINUTE, timeslot.startMinute)
                showTimePicker(StartTimeListener { hour, minute -> onChange(timeslot.copy(startHour = hour, startMinute = minute)) })
            }
        })
        Text("—")
        textButton(text = formatTime(context, timeslot.endHour, timeslot.endMinute), onClick = {
            router?.run {
                calendar.set(Calendar.HOUR_OF_DAY, timeslot.endHour)
                calendar.set(Calendar.MINUTE, timeslot.endMinute)
                showTimePicker(EndTimeListener { hour, minute -> onChange(timeslot.copy(endHour = hour, endMinute = minute)) })
            }
        })
    }
}

/**
 * Builds a calendar for today at the given hour and minute and formats it with the device's time
 * format. The same slot therefore reads 13:05 or 1:05 PM, depending on the locale and the
 * 12/24-hour setting.
 */
private fun formatTime(context: Context, hour: Int, minute: Int): String {
    val calendar = GregorianCalendar()
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    return DateFormat.getTimeFormat(context).format(calendar.time)
}
