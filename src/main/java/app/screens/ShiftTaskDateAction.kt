/*
 * When ry1.g gives a non-null course, saves a copy whose mentorAlarm is mentorInterval seconds
 * after the task date. If that date is missing or not in the future, the alarm is counted from now
 * instead. The pending screen is cleared either way.
 */
package app.screens

import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1

import java.util.Date

private class ShiftTaskDateAction(
    private val lessonScreen: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        val viewModel = lessonScreen.presenter
        val dialogHost = viewModel.dialogHost
        val task = lessonScreen.task
        val now = Date()
        val targetDate =
            task.date?.takeIf { date ->
                date.after(now)
            } ?: now
        val existingCourse = ry1.g(dialogHost.presenter)
        if (existingCourse != null) {
            // mentorInterval is treated as seconds, so with 3600 the alarm lands one hour after
            // targetDate.
            val updatedDate = Date(targetDate.time + existingCourse.mentorInterval * 1_000L)
            dialogHost
                .saveCourse(existingCourse.copy(mentorAlarm = Timestamp(updatedDate)))
        }
        viewModel.navigator.setPendingScreen(null)
    }
}
