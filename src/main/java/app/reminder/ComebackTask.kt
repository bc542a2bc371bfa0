/*
 * When the profile has a course, picks the next meal-alarm time and the notification text from the
 * type string. It then saves the profile with that alarm and with loyaltyByNotify raised by one.
 * Last, it shows notification 301 if mentorNotify is set. Saving goes through
 * scheduler.saveProfile, which also calls rescheduleAll, so every run of this task re-plans all
 * alarms from the new mealAlarm.
 */
package app.reminder

import app.coach.advanceUntilAfterNow
import com.google.firebase.Timestamp
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.MealParams

class ComebackTask(private val scheduler: ReminderScheduler, private val type: String): () -> Unit {

    override fun invoke() {
        // With no course, nothing is recorded, saved or shown.
        scheduler.profile.course?.let { course ->
            var title: String
            var text: String
            val now = Timestamp.now()
            val nextTimestamp: Timestamp
            val nightMode = type == "321"
            val context = scheduler.context
            val seconds = now.seconds
            val nanoseconds = now.nanoseconds
            if (nightMode) {
                // For "321", a tracker_meal Action stamped now is passed to the user document
                // before the next time is worked out.
                scheduler.getRepository().getUserDocument()?.b("actions")?.k(Action(type = "tracker_meal", typeGroup = "meal", timestamp = now, params = MealParams()))
                // mealInterval is added to Timestamp seconds, so it counts seconds: now 1000 s
                // with interval 10800 gives 11800 s.
                val mealElapsed = seconds + course.mealInterval
                nextTimestamp = Timestamp(mealElapsed, nanoseconds)
                val items = context.resources.getStringArray(R.array.notification_success_titles)
                title = items.random()
                // The sleep bounds are multiplied by 1000 to turn seconds into milliseconds. The
                // adjusted date only feeds the text; the saved alarm stays nextTimestamp.
                val dateTime = scheduler.dateFormat.format(scheduler.adjustDate(nextTimestamp.toDate(), Date(), course.mealAfterSleep * 1000L, course.mealBeforeSleep * 1000L))
                text = context.getString(R.string.notification_task_meal_confirm_text, dateTime)
            } else if (type == "322") {
                // Five minutes is 300 s after now, keeping the same nanosecond part.
                val second = seconds + 5 * 60L
                nextTimestamp = Timestamp(second, nanoseconds)
                title = context.getString(R.string.notification_task_move_title)
                text = context.getString(R.string.notification_task_move_text)
            } else {
                // Other types move the stored mealAlarm forward with advanceUntilAfterNow, using
                // the meal interval, instead of counting from now.
                nextTimestamp = course.mealAlarm.advanceUntilAfterNow(course.mealInterval)
                val items = context.resources.getStringArray(R.array.notification_success_titles)
                title = items.random()
                val dateTime = scheduler.dateFormat.format(scheduler.adjustDate(nextTimestamp.toDate(), Date(), course.mealAfterSleep * 1000L, course.mealBeforeSleep * 1000L))
                text = context.getString(R.string.notification_task_meal_confirm_text, dateTime)
            }
            // The profile is saved for every type, even when no message is shown.
            scheduler.profile.let { profile ->
                scheduler.saveProfile(
                    profile.copy(
                        course = course.copy(mealAlarm = nextTimestamp),
                        loyaltyByNotify = profile.loyaltyByNotify + 1
                    )
                )
            }
            // Only mentorNotify gates the message; the alarm update and counter increase happen
            // either way.
            if(course.mentorNotify) {
                scheduler.getNotificationHelper().showMessage(301, title, text)
            }
        }
    }
}
