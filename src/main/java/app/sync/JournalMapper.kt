/*
 * Maps journal snapshots to Action objects and narrows an actions query by date. toActions picks
 * each Action's params class from typeGroup or type. filterByRange adds a timestamp condition
 * whose start depends on the DateRange.
 */
package app.sync

import com.google.firebase.Timestamp
import java.util.Calendar
import java.util.GregorianCalendar
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.ActionParams
import ru.mellerex.fat.burner.domain.entities.DateRange
import ru.mellerex.fat.burner.domain.entities.LessonParams
import ru.mellerex.fat.burner.domain.entities.actionsParamsMap
import tb.b_2
import tb.i_2
import tb.s_2
import vb.l_2

object JournalMapper
{
	// mapNotNull drops every element whose d(Action::class.java) yields null.
	fun toActions(snapshot: s_2) = snapshot.b()
		.mapNotNull { d ->
			d.d(Action::class.java)?.apply {
				when (typeGroup)
				{

					"lesson" ->
					{
						params = d.b(LessonParams::class.java)
					}
					else ->
					{
						// A type missing from actionsParamsMap leaves params unchanged.
						actionsParamsMap[type]?.let {
							params = d.b(it) as ActionParams
						}
					}
				}
			}
		}

	fun filterByRange(userActions: b_2, rangeType: DateRange) = when (rangeType)
    {
        DateRange.WEEK -> {
            val startWeek = GregorianCalendar().apply {
                // Seven calendar days back from now at the same clock time, not the start of a
                // week.
                add(Calendar.DAY_OF_MONTH, -7)
            }.time
            userActions.j(
                com.google.firebase.firestore.b_2.a_2(i_2.a("timestamp"), l_2.a_2.GREATER_THAN, Timestamp(startWeek))
            )
        }
        DateRange.MONTH -> {
            val startMonth = GregorianCalendar().apply {
                // Thirty days back, whatever the length of the calendar month.
                add(Calendar.DAY_OF_MONTH, -30)
            }.time
            userActions.j(
                com.google.firebase.firestore.b_2.a_2(i_2.a("timestamp"), l_2.a_2.GREATER_THAN, Timestamp(startMonth))
            )
        }
        DateRange.QUARTER -> {
            val startSchema = GregorianCalendar().apply {
                // Three calendar months back; from a 31st, Calendar clamps to the last valid day
                // of the target month.
                add(Calendar.MONTH, -3)
            }.time
            userActions.j(
                com.google.firebase.firestore.b_2.a_2(i_2.a("timestamp"), l_2.a_2.GREATER_THAN, Timestamp(startSchema))
            )
        }
        DateRange.THIS_YEAR -> {
            val startYear = GregorianCalendar().apply {
                // Month 0 is January, so this is midnight of January 1 of the current year.
                val currentYear = get(Calendar.YEAR)
                set(currentYear, 0, 1, 0, 0, 0)
            }.time
            userActions.j(
                com.google.firebase.firestore.b_2.a_2(i_2.a("timestamp"), l_2.a_2.GREATER_THAN, Timestamp(startYear))
            )
        }
        DateRange.FULL -> {
            // No timestamp condition is applied.
            userActions
        }
    }
}
