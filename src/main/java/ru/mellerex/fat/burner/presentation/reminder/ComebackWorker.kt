/*
 * Posts a single comeback notification from a WorkManager job. It picks one of two string-array
 * pairs using the "number" input value. It then uses one random index for both arrays, so the
 * title and text come from the same position. The notification is always posted with id 103.
 */
package ru.mellerex.fat.burner.presentation.reminder

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.reminder.NotificationHelper
import ru.mellerex.fat.burner.R

class ComebackWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationHelper = NotificationHelper(applicationContext)

        // A missing "number" reads as 0, which falls to the start arrays.
        val number = inputData.getInt("number", 0)

        // Only the value 2 selects the course arrays. Any other value, for example 0 or 1, selects
        // the start arrays.
        val arrays = if (number == 2) {
            Pair(
                R.array.notification_comeback_course_titles,
                R.array.notification_comeback_course_texts
            )
        } else {
            Pair(
                R.array.notification_comeback_start_titles,
                R.array.notification_comeback_start_texts
            )
        }

        val listTitles = notificationHelper.context.resources.getStringArray(arrays.first)
        val listTexts = notificationHelper.context.resources.getStringArray(arrays.second)

        // The index is drawn from the titles array and reused for the texts array. The texts array
        // therefore needs at least as many entries as the titles array. random() throws if the
        // titles array is empty.
        val index = listTitles.indices.random()
        val title = listTitles[index]

        val text = listTexts[index]

        notificationHelper.showMessage(103, title, text)

        // The result is success on every path that reaches here.
        return Result.success()
    }
}
