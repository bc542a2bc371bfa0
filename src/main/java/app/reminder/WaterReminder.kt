/*
 * Handles a water reminder action picked by type. "211" logs a water action and sets the next
 * reminder one waterInterval later, "212" snoozes it by five minutes, and any other type moves the
 * stored water alarm on. Each path then saves the new waterAlarm with loyaltyByNotify raised by
 * one. If mentorNotify is set, it shows message 201 with a title and text chosen for that path.
 */
package app.reminder

import app.coach.advanceUntilAfterNow
import com.google.firebase.Timestamp
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.WaterParams

class WaterReminder(
    private val model: ReminderScheduler,
    private val type: String
) : () -> Unit {

    override fun invoke() {
        val course = model.profile.course ?: return
        val currentTime = Timestamp.now()

        var newReminderTime: Timestamp
        val title: String
        val text: String

        when (type) {
            "211" -> {
                // The action carries a null first argument and default WaterParams. The write is
                // skipped when there is no user document, but rescheduling below still runs.
                val action = Action(
                    null, "tracker_water", "water", currentTime, WaterParams()
                )
                model.getRepository().getUserDocument()?.collection("actions")?.add(action)
                // waterInterval is added to seconds here: with 3600, a press at 10:00:00.5 gives
                // 11:00:00.5, and the nanoseconds are kept.
                newReminderTime = Timestamp(currentTime.seconds + course.waterInterval, currentTime.nanoseconds)
                // A random entry from the success titles array, so repeated confirmations can show
                // different titles.
                title = model.context.resources.getStringArray(R.array.notification_success_titles).let {
                    it.random()
                }
                // The time shown comes from model.adjustDate, given the new alarm, the current
                // date and waterAfterSleep times 1000 (seconds to milliseconds).
                text = model.context.getString(
                    R.string.notification_task_water_confirm_text,
                    model.dateFormat.format(
                        model.adjustDate(
                            newReminderTime.toDate(),
                            Date(),
                            course.waterAfterSleep * 1000L
                        )
                    )
                )
            }
            "212" -> {
                // A fixed 300-second snooze that keeps the nanoseconds, unlike MoveTaskReminder.
                newReminderTime = Timestamp(currentTime.seconds + 300L, currentTime.nanoseconds)
                title = model.context.getString(R.string.notification_task_move_title)
                text = model.context.getString(R.string.notification_task_move_text)
            }
            else -> {
                // The stored alarm and waterInterval go to advanceUntilAfterNow, and its result
                // becomes the new alarm.
                newReminderTime = course.waterAlarm.advanceUntilAfterNow(course.waterInterval)
                title = model.context.getString(R.string.notification_task_move_title)
                text = model.context.getString(
                    R.string.notification_task_water_confirm_text,
                    model.dateFormat.format(
                        model.adjustDate(
                            newReminderTime.toDate(),
                            Date(),
                            course.waterAfterSleep * 1000L
                        )
                    )
                )
            }
        }

        val updatedCourse = course.copy(waterAlarm = newReminderTime)
        val updatedProfile = model.profile.copy(
            course = updatedCourse,
            loyaltyByNotify = model.profile.loyaltyByNotify + 1
        )

        // The profile is saved before the notification, so the new alarm is stored even when
        // notifications are off.
        model.saveProfile(updatedProfile)

        if (course.mentorNotify) {
            model.getNotificationHelper().showMessage(201, title, text)
        }
    }
}
