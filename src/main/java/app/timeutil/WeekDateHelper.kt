/*
 * Fixes values once, at construction: a locale taken from the presenter's configuration, a
 * full-weekday-name formatter, and midnight today, one day earlier and seven days earlier. The
 * dates do not move forward if the object outlives the day.
 */
package app.timeutil

import a3.f_2
import a3.k_2
import a3.m_2

import app.coach2.AppPresenter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import org.jetbrains.annotations.NotNull

class WeekDateHelper(@NotNull val presenter: AppPresenter) {
    val locale: Locale = presenter.run {
        // Locale.US is used when the lookup yields null.
        k_2(m_2(f_2.a(context.resources.configuration))).b(0) ?: Locale.US
    }
    @NotNull val dayNameFormat = SimpleDateFormat("EEEE", locale)
    @NotNull val today: Date = GregorianCalendar().startOfToday()
    val yesterday: Date = with(GregorianCalendar()){
        // This sets the calendar to midnight first, so the subtraction starts from the start of
        // today.
        startOfToday()
        add(Calendar.DAY_OF_MONTH, -1)
        this.time
    }
    val lastWeek: Date = with(GregorianCalendar()){
        startOfToday()
        add(Calendar.DAY_OF_MONTH, -7)
        this.time
    }
}
