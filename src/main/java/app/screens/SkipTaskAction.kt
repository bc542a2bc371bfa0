/*
 * Skip handler for a water task. When the task has a date and ry1.g(presenter) returns non-null,
 * it saves a copy of that value with waterAlarm moved forward, then always clears the pending
 * screen.
 */
package app.screens

import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import java.util.Date

internal class SkipTaskAction(
	private val card: LessonScreen,
) : () -> Unit {
	override fun invoke() {
		// waterInterval is multiplied by 1000, turning seconds into milliseconds. With an interval
		// of 3600 and a task at 10:00, the alarm becomes 11:00.
		card.presenter.dialogHost.apply {
                        // Moves the course's next water time one interval past the task date.
                        card.task.date?.let { date ->
                            ry1.g(presenter)?.also { course ->
                                saveCourse(
                                    course.copy(
                                        waterAlarm = Timestamp(Date(date.time + 1000L * course.waterInterval))
                                    )
                                )
                            }
                        }
                    }
		// Runs even when nothing was saved, so skipping always leaves the screen.
		card.presenter.navigator.setPendingScreen(null)
	}
}
