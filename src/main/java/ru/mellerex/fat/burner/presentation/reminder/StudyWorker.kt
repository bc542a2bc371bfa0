/*
 * Runs as a WorkManager job that hands a StudyReminderNotifier to ReminderScheduler.loadProfile as
 * its onLoaded callback.
 */
package ru.mellerex.fat.burner.presentation.reminder

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.coach2.StudyReminderNotifier
import app.coach2.defaultRole
import app.reminder.ReminderScheduler

class StudyWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val scheduler = ReminderScheduler(applicationContext)
        val role = defaultRole
        // The result below is success regardless of what the callback later does.
        scheduler.loadProfile(null, onLoaded = StudyReminderNotifier(scheduler))

        return Result.success()
    }
}
