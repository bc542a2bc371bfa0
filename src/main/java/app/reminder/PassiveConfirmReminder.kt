/*
 * Confirms the passive tracker: it restarts the course's sleep period at the current moment,
 * raises loyaltyByNotify by one and saves the profile. If mentorNotify is set, it also shows
 * message 401. A profile without a course is left as it is.
 */
package app.reminder

import com.google.firebase.Timestamp
import ru.mellerex.fat.burner.R

class PassiveConfirmReminder(private val model: ReminderScheduler) : () -> Unit {
    override fun invoke() {
        val course = model.profile.course ?: return

        val newPassiveConfirmTime = Timestamp.now()
        // Confirming starts the sleep now and clears its end, so any pending passive alarm is dropped.
        val updatedCourse = course.copy(sleepStart = newPassiveConfirmTime, sleepEnd = null)
        // The count is read from the current profile, so two confirmations in a row add two.
        val updatedProfile = model.profile.copy(
            course = updatedCourse,
            loyaltyByNotify = model.profile.loyaltyByNotify + 1
        )

        model.saveProfile(updatedProfile)

        if (course.mentorNotify) {
            model.getNotificationHelper().showMessage(
                id = 401,
                title = model.context.getString(R.string.notification_task_passive_confirm_title),
                text = model.context.getString(R.string.notification_task_passive_confirm_text)
            )
        }
    }
}
