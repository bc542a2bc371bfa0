/*
 * Tests ScheduleSource's task planning without the UI, through a small Plan that supplies a
 * profile, a study level and schedule items but no actions. All times are offsets from one
 * captured now, made by at(minutes). week is a seven-day course with its optional parts off, so
 * each test switches on only what it checks. getTaskPairs gives tasks as first and advices as
 * second, or null when the study level is null.
 */
package app.billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Course
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.Timeslot
import ru.mellerex.fat.burner.run.AppProcess
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/** The day's coach tasks as ScheduleSource builds them for a profile, a study level and the schedule. */
@RunWith(RobolectricTestRunner::class)
class TaskPlanTest {
    @get:Rule
    val process = AppProcess()

    /**
     * studyLevel defaults to 0 rather than null, because a null level makes getTaskPairs return
     * null.
     */
    private class Plan(
        override val profile: Profile,
        override val studyLevel: Int? = 0,
        override val scheduleItems: List<ScheduleItem> = emptyList(),
    ) : ScheduleSource {
        override val actions = emptyList<Action>()
        override val dateFormat: DateFormat = DateFormat.getDateTimeInstance()
        override val calendar = GregorianCalendar()
        override val context: Context = ApplicationProvider.getApplicationContext()
    }

    private val now = System.currentTimeMillis()
    /**
     * Minutes from now as a Timestamp: at(-30) is half an hour ago, and at(7 * 24 * 60) is a week
     * ahead.
     */
    private fun at(minutes: Long) = Timestamp(Date(now + minutes * 60_000))
    private val week = Course(startTime = at(0), finishTime = at(7 * 24 * 60), mentorOn = false, mealOn = false, measuresOn = false, passiveOn = false)

    @Test
    fun withoutACourseTheStartIsOfferedFirstOnceAndThenAgain() {
        // With no course, the only advice is course_start_first and there are no tasks; once
        // courseLast holds a course, the first advice becomes course_start.
        val first = Plan(Profile()).getTaskPairs(false)!!
        assertEquals(listOf("course_start_first"), first.second.map { it.type })
        assertTrue(first.first.isEmpty())
        val again = Plan(Profile(courseLast = week)).getTaskPairs(false)!!
        assertEquals("course_start", again.second.first().type)
        assertNull(Plan(Profile(), studyLevel = null).getTaskPairs(false))
    }

    @Test
    fun aRunningSleepOrAFinishedCourseIsTheOnlyTaskOfTheDay() {
        // A sleep begun 30 minutes ago leaves only the sleep task, and a course that ended a
        // minute ago leaves only course_finish. A course ending in an hour still has course_finish
        // as its last task.
        val sleeping = Plan(Profile(course = week.copy(sleepStart = at(-30)))).getTaskPairs(false)!!
        assertEquals(listOf("sleep"), sleeping.first.map { it.type })
        val finished = Plan(Profile(course = week.copy(finishTime = at(-1)))).getTaskPairs(false)!!
        assertEquals(listOf("course_finish"), finished.first.map { it.type })
        assertEquals("course_finish", Plan(Profile(course = week.copy(finishTime = at(60)))).getTaskPairs(false)!!.first.last().type)
    }

    @Test
    fun waterTasksFollowTheIntervalAndSkipTheRestWindow() {
        // The hour two hours ahead, so the rest window starts in the future and lasts eight hours;
        // % 24 wraps it past midnight, so 20 + 8 gives 4.
        val start = Calendar.getInstance().apply { timeInMillis = now; add(Calendar.HOUR_OF_DAY, 2) }[Calendar.HOUR_OF_DAY]
        val slot = Timeslot(startHour = start, startMinute = 0, endHour = (start + 8) % 24, endMinute = 0)
        val course = week.copy(passiveOn = true, passiveSlots = listOf(slot), waterAlarm = at(10), waterInterval = 3600)
        val tasks = Plan(Profile(course = course)).getTaskPairs(true)!!.first
        val rest = tasks.single { it.type == "passive" }
        val water = tasks.filter { it.type == "water" }.map { it.date!! }
        assertEquals(at(10).toDate(), water.first())
        assertTrue(water.none { it.after(rest.date) && it.before(rest.secondaryDate) })
        // The first water after the window falls waterAfterSleep seconds after the window's end.
        assertTrue(Date(rest.secondaryDate!!.time + course.waterAfterSleep * 1000) in water)

        // With the first water alarm 10 minutes in the past and false passed, exactly one water
        // task is planned.
        val untilFirstLate = Plan(Profile(course = course.copy(waterAlarm = at(-10)))).getTaskPairs(false)!!.first
        assertEquals(1, untilFirstLate.count { it.type == "water" })

        // A rest window within one hour ends the same day
        val halfHour = Timeslot(startHour = start, startMinute = 0, endHour = start, endMinute = 30)
        // Ten past the window's start hour falls inside the 30-minute window, so findPassiveSlot
        // returns it with its ends 30 minutes apart.
        val inside = Calendar.getInstance().apply { timeInMillis = now; add(Calendar.HOUR_OF_DAY, 2); set(Calendar.MINUTE, 10) }.time
        val window = Plan(Profile(course = course.copy(passiveSlots = listOf(halfHour)))).findPassiveSlot(inside, null)!!
        assertEquals(30 * 60_000L, window.second.time - window.first.time)
    }

    @Test
    fun scheduledInfoItemsShowWhileTheyRunAndTheUpdateOnceItsAlarmPassed() {
        val items = listOf(
            ScheduleItem(type = "info_help"),
            ScheduleItem(type = "info_premium", endTime = at(-1)),
            ScheduleItem(type = "calc", startTime = at(2 * 24 * 60)),
            ScheduleItem(type = "info_update"),
            ScheduleItem(type = "info_update", alarmTime = at(-1)),
        )
        // Of five items, info_premium ended a minute ago and calc starts in two days, so neither
        // shows. Only one of the two info_update items is advised, next to info_help.
        val advices = Plan(Profile(course = week), studyLevel = 6, scheduleItems = items).getTaskPairs(false)!!.second
        assertEquals(listOf("info_help", "info_update"), advices.map { it.type })
    }
}
