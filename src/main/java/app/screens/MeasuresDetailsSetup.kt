/*
 * Installs two actions on a lesson sheet by replacing its details with a copy. One action
 * navigates to weight tracking. The other may save a new measures alarm on the course and then
 * clears the pending screen. Both callbacks keep the sheet and read its presenter and task only
 * when they are invoked.
 */
package app.screens

import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import ru.mellerex.fat.burner.R
import java.util.Date

class MeasuresDetailsSetup(private val sheet: LessonScreen) {

    fun run() {
        val newDetails = sheet.details.copy(
            primaryAction = R.string.coach_measure_done_label to MeasuresDoneAction(sheet),
            secondaryAction = R.string.coach_task_next to NextTaskAction(sheet),
        )
        sheet.details = newDetails
    }

    private class MeasuresDoneAction(private val sheet: LessonScreen) : () -> Unit {
        override fun invoke() {
            sheet.presenter.navigator.navigateTo(WeightTrackingItem())
        }
    }

    private class NextTaskAction(private val sheet: LessonScreen) : () -> Unit {
        override fun invoke() {
            val dialogs = sheet.presenter.dialogHost
            var min = Date()
            // min starts at now and moves only to a later task date, so a past or null date leaves
            // it at now.
            sheet.task.date?.let { if (it.after(min)) min = it }
            ry1.g(dialogs.presenter)?.let { course ->
                // One day (in milliseconds) after the later of now and the task date
                val timestamp = Timestamp(Date(min.time + 86400000L))
                val copy = course.copy(measuresAlarm = timestamp)
                dialogs.saveCourse(copy)
            }
            // Runs whether or not ry1.g returned a value, so the pending screen is cleared in both
            // cases.
            sheet.presenter.navigator.setPendingScreen(null)
        }
    }
}
