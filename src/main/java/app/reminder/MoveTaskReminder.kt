/*
 * Moves the course's measures alarm to five minutes from now and saves the profile. If the course
 * has mentorNotify set, it also shows message 601. A profile without a course is left as it is.
 */
package app.reminder

import com.google.firebase.Timestamp
import ru.mellerex.fat.burner.R

class MoveTaskReminder(private val model: ReminderScheduler) : () -> Unit {
    override fun invoke() {
        val course = model.profile.course ?: return

        // Nanoseconds are dropped, so the alarm lands on a whole second: at now = 1000.7 s the new
        // alarm is 1300.0 s.
        val newReminderTime = Timestamp(Timestamp.now().seconds + 300L, 0)
        val updatedCourse = course.copy(measuresAlarm = newReminderTime)
        val updatedProfile = model.profile.copy(course = updatedCourse)

        model.saveProfile(updatedProfile)

        if (course.mentorNotify) {
            model.getNotificationHelper().showMessage(
                id = 601,
                title = model.context.getString(R.string.notification_task_move_title),
                text = model.context.getString(R.string.notification_task_move_text)
            )
        }
    }
}
