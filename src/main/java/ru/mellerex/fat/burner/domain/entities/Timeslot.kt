/*
 * Describes a daily time window, by default 23:00 to 07:00, and computes its length in seconds,
 * wrapping past midnight; equal start and end give zero.
 */
package ru.mellerex.fat.burner.domain.entities

data class Timeslot (
    val startHour: Int = 23,
    val startMinute: Int = 0,
    val endHour: Int = 7,
    val endMinute: Int = 0,
    val days: List<Int> = listOf(0, 1, 2, 3, 4, 5, 6, 7)
) {

    fun getSeconds(): Long {
        val hoursInTimeslot = when {
            // Период в пределах дня
            startHour < endHour || (startHour == endHour && startMinute <= endMinute) -> {
                endHour - startHour
            }

            // Период переходит в следующий день
            else -> {
                24 + endHour - startHour
            }
        }
        // Minutes correct the hour span and may subtract: 22:30 to 07:15 gives (9*60 + 15 - 30)*60
        // = 31500.
        return ((hoursInTimeslot * 60).toLong() + endMinute - startMinute) * 60
    }
}
