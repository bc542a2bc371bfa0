/*
 * Extension functions that use the receiving GregorianCalendar as scratch state: each one sets its
 * time, overwrites fields and reads a Date back, so the calendar keeps the last values after any
 * call. findSlotWindow turns a Timeslot's weekdays and clock times into a concrete start/end pair
 * for a date, or null on an unlisted weekday; the others give midnight today and tomorrow.
 */
package app.timeutil

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import ru.mellerex.fat.burner.domain.entities.Timeslot

fun GregorianCalendar.findSlotWindow(
    slot: Timeslot,
    date: Date
): Pair<Date, Date>? {
    time = date
    val dayOfWeek = get(Calendar.DAY_OF_WEEK)

    // slot.days is matched against Calendar.DAY_OF_WEEK, so it must hold the Calendar constants 1
    // (SUNDAY) to 7 (SATURDAY).
    if (!slot.days.any { it == dayOfWeek }) return null

    time = date
    set(Calendar.HOUR_OF_DAY, slot.startHour)
    set(Calendar.MINUTE, slot.startMinute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    val start = this.time

    // An end time not after the start time ends on the next day, e.g. 22:00–02:00. Equal times
    // count too. It adds exactly 86,400,000 ms, not one calendar day.
    time = if (slot.startHour < slot.endHour || (slot.startHour == slot.endHour && slot.startMinute < slot.endMinute)) date else Date(date.time + 24 * 3600 * 1000)
    set(Calendar.HOUR_OF_DAY, slot.endHour)
    set(Calendar.MINUTE, slot.endMinute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    val end = this.time

    return Pair(start, end)
}

fun GregorianCalendar.startOfToday() = run {
    time = Date()
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    this.time
}

fun GregorianCalendar.startOfTomorrow() = run {
    val date = Date()
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    // Adding to DAY_OF_MONTH carries over month and year ends, e.g. 31 December becomes 1 January.
    add(Calendar.DAY_OF_MONTH, 1)
    this.time
}
