/*
 * Builds and saves a coaching course from the start dialog's choices, then shows a welcome dialog
 * and switches to the home tab. The state values are read once, and a level and alarm times are
 * derived from a fresh default Course. The adjusted copy is saved through the dialog host before
 * any chosen first meal is logged and before the dialog and navigation calls run.
 */
package app.screens

import app.billing.NavigationDecorator
import app.coach.floorToFiveMinutes
import app.coach2.AppPresenter
import app.dialog.DialogData
import app.dialog.LessonType
import app.timeutil.findSlotWindow
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.firebase.Timestamp
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Course
import ru.mellerex.fat.burner.domain.entities.MealParams
import ru.mellerex.fat.burner.domain.entities.Timeslot

class CoachCourseStartAction(
    private val presenter: AppPresenter,
    private val dayOffset: Int,
    private val date: Date,
    private val sleepState: MutableIntState,
    private val mealState: MutableIntState,
    private val timeslotState: MutableState<Timeslot>,
    private val mealMode: MutableIntState,
    private val dateState: MutableState<Date?>,
) : () -> Unit {
    override fun invoke() {
        val a = presenter
        a.analytics.trackCourseStart()
        val d = a.dialogHost

        // Level comes from the meal choice only when sleepState is non-zero: mealState 1 gives 4,
        // 2 gives 5, anything else 3; sleepState 0 gives 4.
        val sleepApproxMinutes = if (sleepState.intValue != 0) {
            when (mealState.intValue) {
                1 -> 4
                2 -> 5
                else -> 3
            }
        } else {
            4
        }

        val passiveTimeslot = timeslotState.value
        val sleepWindow = a.dialogHost.findPassiveSlot(
            date,
            listOf(timeslotState.value)
        )

        // The wake-up estimate prefers the start of the passive slot window, then falls back to
        // the timeslot's window around the current time, and may still be null.
        var estimatedSleepEnd = sleepWindow?.first
        if (estimatedSleepEnd == null) {
            val timeInterval = a.dialogHost.calendar.findSlotWindow(timeslotState.value, Date())
            estimatedSleepEnd = timeInterval?.first
        }

        // Mode 1 puts the first meal one hour before date, mode 3 uses the picked date (possibly
        // null), mode 0 uses date itself, and other modes give no meal.
        val firstMealTime = when (mealMode.intValue){
            1 -> Date(date.time - ONE_HOUR)
            3 -> dateState.value
            0 -> date
            else -> null
        }

        val timestamps = Course()
        val roundedStart = floorToFiveMinutes(timestamps.startTime)
        // Shifted by whole days before flooring: dayOffset 2 adds 172800 seconds, and the product
        // is a Long, so it cannot overflow Int.
        val startTime = floorToFiveMinutes(Timestamp(timestamps.startTime.seconds + dayOffset * SECONDS_IN_DAY, timestamps.startTime.nanoseconds))

        // Loyal users get a shorter period after the estimated wake-up time
        val periodDays = if (d.presenter.stateHolder.getProfile().isLoyal()) 5 else 7
        // Example: a non-loyal user who wakes at second W gets W + 604800; without a wake-up
        // estimate the rounded start is the base.
        val periodEndSeconds = periodDays * SECONDS_IN_DAY + (estimatedSleepEnd?.let { Timestamp(it).seconds } ?: roundedStart.seconds)
        val periodEnd = Timestamp(periodEndSeconds, 0)

        val measuresSeconds = estimatedSleepEnd?.let { Timestamp(it).seconds + timestamps.measuresAfterSleep } ?: (roundedStart.seconds + timestamps.measuresAfterSleep)
        val measuresTime = Timestamp(measuresSeconds, 0)

        // Unlike measures, the water alarm always counts from the rounded start, even when a
        // wake-up estimate exists.
        val waterTime = Timestamp(roundedStart.seconds + timestamps.waterAfterSleep, 0)

        // A chosen first meal puts the meal alarm one mealInterval after it; otherwise it falls
        // mealAfterSleep after the rounded start.
        val mealSeconds = firstMealTime?.let { Timestamp(it).seconds + timestamps.mealInterval } ?: (roundedStart.seconds + timestamps.mealAfterSleep)
        val mealTime = Timestamp(mealSeconds, 0)

        val estimatedCourse = timestamps.copy(
            finishTime = startTime,
            level = sleepApproxMinutes,
            adAlarm = periodEnd,
            measuresAlarm = measuresTime,
            waterAlarm = waterTime,
            passiveSlots = listOf(passiveTimeslot),
            mealAlarm = mealTime,
        )
                .byLevel()
        d.saveCourse(estimatedCourse)

        // Only a chosen first meal is logged, as a tracker_meal action with default MealParams.
        if (firstMealTime != null) {
            val a = Action(type = "tracker_meal", typeGroup = "meal", timestamp = Timestamp(firstMealTime), params = MealParams())
            d.processAction(a)
        }

        d.presenter.lessonRewardHandler.scheduleReminder()

        val t = a.context
        val title = t.getString(R.string.coach_course_welcome_title)
        val body = t.getString(R.string.coach_course_welcome_text)
        val transientDialog = DialogData(
            title = title,
            message = body,
            cancelLabel = t.getString(R.string.continue_label),
            lottieId = R.raw.skater
        )
        a.navigator.setDialog(transientDialog)
        NavigationDecorator.selectNavItem(a.navigator, LessonType.HOME)
    }

    companion object {
        /**
         * Counted in milliseconds because it is subtracted from Date.time.
         */
        private const val ONE_HOUR = 1000 * 60 * 60
        private const val SECONDS_IN_DAY = 86400L
    }
}
