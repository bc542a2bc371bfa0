/*
 * Plans exact wake-up alarms and a periodic WorkManager job from the user's profile and its task
 * schedule. rescheduleAll cancels every known alarm type and the unique work "103", then loads the
 * profile. With no profile, it enqueues comeback work 1. Otherwise it turns upcoming tasks from
 * getTaskPairs into alarms keyed by numeric type codes, then enqueues comeback work 2. Each alarm
 * is a broadcast to Receiver whose action and request code are the type number, so scheduling a
 * type again replaces its earlier alarm. saveProfile stores and then calls rescheduleAll, so every
 * saved change re-plans everything.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.format.DateFormat
import androidx.core.app.AlarmManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.billing.ScheduleSource
import app.coach2.pointsToLevel
import app.sync.CurrentUserDocumentProvider
import app.sync.ProfileResultHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.Task
import ru.mellerex.fat.burner.presentation.reminder.ComebackWorker
import ru.mellerex.fat.burner.presentation.reminder.Receiver

class ReminderScheduler(override val context: Context): ScheduleSource {

    private val notificationHelper by lazy { NotificationHelper(context) }
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    /**
     * FLAG_CANCEL_CURRENT drops any matching PendingIntent before building a new one, so the
     * extras of the latest call are the ones delivered.
     */
    private val pendingFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    private val timeFormat by lazy { DateFormat.getTimeFormat(context) }
    override val calendar by lazy { GregorianCalendar() }
    /**
     * Throws NullPointerException when pointsToLevel returns null for lastPoints.
     */
    override val studyLevel: Int get() = pointsToLevel(profile.lastPoints)!!
    override val dateFormat: java.text.DateFormat get() = timeFormat
    override val scheduleItems = listOf<ScheduleItem>()

    private val repository by lazy { CurrentUserDocumentProvider() }
    /**
     * Starts as a default Profile; loadProfile and saveProfile replace it.
     */
    override var profile = Profile()
    override var actions: List<Action> = listOf()

    private fun enqueueComebackWork(number: Int) {
        val workManager = WorkManager.getInstance(context)
        // Number 2 repeats every 48 hours and any other number every 24 hours, each with a
        // 20-minute flex window.
        val delay = if (number == 2) 48L else 24L
        val workRequest = PeriodicWorkRequestBuilder<ComebackWorker>(delay, TimeUnit.HOURS, 20, TimeUnit.MINUTES)
                                .setInputData(workDataOf("number" to number))
                                .build()
        // REPLACE under the fixed name "103" keeps a single comeback job; its number reaches the
        // worker as input "number".
        workManager.enqueueUniquePeriodicWork("103", ExistingPeriodicWorkPolicy.REPLACE, workRequest)
    }

    internal fun saveProfile(data: Profile) {
        // The write is skipped when getUserDocument returns null, but the in-memory profile and
        // rescheduling still follow.
        repository.getUserDocument()?.e(data)
        profile = data
        rescheduleAll()
    }

    fun scheduleAlarm(type: Int, date: Date, date2: Date? = null, transaction: Int? = null) {
        try {
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager,
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                date.time - Date().time + SystemClock.elapsedRealtime(),
                createPendingIntent(type, date.time, date2?.time, transaction),
            )
        } catch (e: Exception) {
            // A failure is logged instead of thrown, so the caller's remaining alarms still get
            // scheduled.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun createPendingIntent(type: Int, time: Long? = null, time2: Long? = null, transaction: Int? = null): PendingIntent {
        val intent = Intent(context, Receiver::class.java).apply {
            action = type.toString()
            // Extras are added only when given. Cancelling builds the intent with the type alone,
            // which still matches because PendingIntent matching ignores extras.
            time?.let { putExtra("time", it) }
            time2?.let { putExtra("time2", it) }
            transaction?.let { putExtra("number", it) }
        }
        return PendingIntent.getBroadcast(context, type,intent, pendingFlags)
    }

    @JvmName("notificationHelper")
    fun getNotificationHelper() = notificationHelper

    @JvmName("repository")
    fun getRepository() = repository

    /**
     * The position in each list maps the nth upcoming task to a code. This caps alarms at six
     * water, four meal, four meal-soon and two measure tasks.
     */
    fun rescheduleAll() {
        val waterTypes    = listOf(
            201,
            202,
            203,
            204,
            205,
            206
        )
        val mealTypes     = listOf(
            301,
            302,
            303,
            304
        )
        val mealSoonTypes = listOf(
            311,
            312,
            313,
            314
        )
        val measureTypes  = listOf(
            601,
            602
        )
        val passiveTypes  = listOf(
            501,
            502
        )
        val mentorTypes   = listOf(
            402,
            102,
            1
        )

        (waterTypes + mealTypes + mealSoonTypes + measureTypes + passiveTypes + mentorTypes).forEach { type ->
            try {
                alarmManager.cancel(createPendingIntent(type))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        val workManager = WorkManager.getInstance(context)
        // Comeback work is cancelled up front and enqueued again only on the paths below.
        workManager.cancelUniqueWork("103")

        val loadProfile0 = {
            enqueueComebackWork(1)
        }
        val loadActions = {
            if(profile.course == null) {
                // A profile with courseLast but no course gets no comeback work.
                if(profile.courseLast == null)  enqueueComebackWork(1)
            } else {
                profile.course?.let { course ->
                    getTaskPairs(true)?.first?.takeIf(List<Task>::isNotEmpty)?.let { scheduleItems ->
                        val currentDate = Date()
                        if(course.waterNotify) {
                            // Only future water tasks count, in list order; a seventh would be
                            // dropped.
                            scheduleItems.filter { item -> item.type == "water" && item.date?.after(currentDate) == true }.forEachIndexed { index, task1 ->
                                if (index < waterTypes.size && task1.date != null) scheduleAlarm(waterTypes[index], task1.date!!)
                            }
                        }
                        if(course.mealNotify) {
                            scheduleItems.filter { item -> item.type == "meal" && item.date?.after(currentDate) == true }.forEachIndexed { index, task2 ->
                                if (index < mealTypes.size && task2.date != null) scheduleAlarm(mealTypes[index], task2.date!!, transaction = task2.position)
                            }
                        }
                        if(course.mealSoonNotify) {
                            scheduleItems.filter { item -> item.type == "meal_soon" && item.date?.after(currentDate) == true }.forEachIndexed { index, task3 ->
                                if (index < mealSoonTypes.size && task3.date != null) scheduleAlarm(mealSoonTypes[index], task3.date!!, task3.secondaryDate)
                            }
                        }
                        if(course.measuresNotify) {
                            scheduleItems.filter { item -> item.type == "measure" && item.date?.after(currentDate) == true }.forEachIndexed { index, taskMeasure ->
                                if (index < measureTypes.size && taskMeasure.date != null) scheduleAlarm(measureTypes[index], taskMeasure.date!!)
                            }
                        }
                        // Only the first passive item is used, and only when it has both dates.
                        scheduleItems.firstOrNull { item -> item.type == "passive" }?.let { item ->
                            if (item.date != null && item.secondaryDate != null) {
                                if (item.date!!.after(currentDate)) {
                                    // A future passive start gets 501 only when passiveNotify is
                                    // set.
                                    if(course.passiveNotify) scheduleAlarm(passiveTypes[0], item.date!!, item.secondaryDate)
                                } else {
                                    // Once the start has passed, 502 fires one second after the
                                    // secondary date, whatever passiveNotify says.
                                    scheduleAlarm(passiveTypes[1], Date(item.secondaryDate!!.time + 1000))
                                }
                            }
                        }
                        scheduleItems.firstOrNull { item -> item.type == "sleep" }?.let { item ->
                            item.date?.let { date ->
                                // Ten hours after the sleep task starts.
                                val remindDate = Date(date.time + 10 * 60 * 60 * 1000)
                                // Without mentorNotify this reuses 502. It replaces any passive
                                // 502 alarm set just above, because both share a request code.
                                if(course.mentorNotify) scheduleAlarm(mentorTypes[0], remindDate)
                                else scheduleAlarm(passiveTypes[1], remindDate)

                            } }
                        // Only the first future ad task is scheduled, under 102.
                        scheduleItems.firstOrNull { item -> item.type == "ad" && item.date?.after(currentDate) == true }.let { item ->
                            item?.date?.let { date -> scheduleAlarm(mentorTypes[1], date) }
                        }
                    }
                    enqueueComebackWork(2)
                }
            }
        }
        // loadProfile0 covers the no-profile case. On success, the FetchActionsTask is run, and it
        // is given loadActions as its callback.
        loadProfile(loadProfile0, FetchActionsTask(this) { loadActions() })
    }

    internal fun loadProfile(onEmpty: (() -> Unit)?, onLoaded: () -> Unit) {
        // Failure calls onEmpty. Success goes through ProfileResultHandler, which also receives
        // onEmpty.
        repository.getUserDocument()?.d(3)?.addOnFailureListener {
            // If getUserDocument or d returns null, the elvis below calls onEmpty directly. The
            // profile is assigned before onLoaded, so loadActions sees the fresh data.
            onEmpty?.invoke()
        }?.addOnSuccessListener(ProfileResultHandler(onProfile = { data ->
            profile = data
            onLoaded()
        }, onEmpty))
            ?: onEmpty?.invoke()
    }

}
