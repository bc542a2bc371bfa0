/*
 * Keeps the coaching course in the profile held by presenter.stateHolder and drives reminder
 * planning from it. The ScheduleSource properties read presenter state afresh on each access.
 * Actions, sleep start and end, and level and duration changes each build a changed Course copy
 * and pass it to saveCourse. saveCourse stores the profile, may ask for notification permission,
 * then sends the PLAN broadcast to Receiver. When ry1.g(presenter) gives null, the course-changing
 * methods leave the course alone, while processAction and logPassiveSleep still record their
 * action.
 */
package app.billing

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.coach.CoachMode
import app.coach.advanceUntilAfterNow
import app.coach.floorToFiveMinutes
import app.coach2.AppPresenter
import app.coach2.defaultRole
import app.dialog.DialogData
import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Course
import ru.mellerex.fat.burner.domain.entities.PassiveParams
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.SleepParams
import ru.mellerex.fat.burner.presentation.reminder.Receiver

class CourseScheduler(val presenter: AppPresenter) : ScheduleSource {

    /**
     * Each of these getters reads presenter state anew on every access; none of the values is
     * cached here.
     */
    override val actions: List<Action>
        get() = presenter.stateHolder.tips.value

    override val dateFormat: DateFormat
        get() = presenter.formatter.dateFormat

    override val studyLevel: Int?
        get() = presenter.stateHolder.getStreak()

    override val calendar: GregorianCalendar
        get() = presenter.formatter.calendar

    override val context: Context
        get() = presenter.context

    override val profile: Profile
        get() = presenter.stateHolder.getProfile()

    override val scheduleItems: List<ScheduleItem>
        get() = presenter.stateHolder.getSchedule()

    /**
     * Records the action. For meal, water and tracker actions with a timestamp, it also moves the
     * matching course alarm forward by its interval and returns the adjusted reminder date; every
     * other case returns null.
     */
    fun processAction(action: Action): Date? {
        var res: Date? = null
        action.timestamp?.let { timestamp ->
            val course = ry1.g(presenter) ?: return@let
            val isMeal = action.typeGroup == "meal"
            val isWater = action.typeGroup == "water"
            val isTracker = action.typeGroup == "tracker"
            if (isWater || isMeal || isTracker) {
                val date = course.run {
                    // Only the alarm for the action's group is replaced; the other two are copied
                    // back unchanged.
                    var nextMealTime = mealAlarm
                    var nextWaterTime = waterAlarm
                    var nextMeasuresTime = measuresAlarm
                    when {
                        isMeal -> {
                            // Meal reminders pass both the after-sleep and the before-sleep
                            // offsets, converted from seconds to milliseconds; for example, 1800
                            // becomes 1,800,000 ms.
                            nextMealTime = timestamp.advanceUntilAfterNow(mealInterval).also {
                                res = adjustDate(
                                    it.toDate(),
                                    Date(),
                                    course.mealAfterSleep * 1000L,
                                    1000L * course.mealBeforeSleep
                                )
                            }
                        }

                        isWater -> {
                            // Water and tracker reminders pass only their after-sleep offset.
                            nextWaterTime = timestamp.advanceUntilAfterNow(waterInterval).also {
                                res = adjustDate(
                                    it.toDate(),
                                    Date(),
                                    course.waterAfterSleep * 1000L
                                )
                            }
                        }

                        isTracker -> {
                            nextMeasuresTime = timestamp.advanceUntilAfterNow(measuresInterval).also {
                                res = adjustDate(
                                    it.toDate(),
                                    Date(),
                                    course.measuresAfterSleep * 1000L
                                )
                            }
                        }
                    }
                    course.copy(
                        mealAlarm = nextMealTime,
                        waterAlarm = nextWaterTime,
                        measuresAlarm = nextMeasuresTime
                    )
                }
                // saveCourse, and with it the PLAN broadcast, runs before the action is added to
                // stateHolder.
                saveCourse(date)
            }
        }
        presenter.stateHolder.addAction(action)
        return res
    }

    /**
     * Stores a passive sleep tracker action spanning leftDate to rightDate, then asks Receiver to
     * replan without touching the course.
     */
    fun logPassiveSleep(leftDate: Date, rightDate: Date) {
        presenter.stateHolder.addAction(
            Action(type = "tracker_passive",
                typeGroup = "sleep",
                params = PassiveParams(leftTime = Timestamp(leftDate), rightTime = Timestamp(rightDate))
            )
        )
        planMealWalkWater()
    }

    /**
     * Marks sleep as begun at startDate by setting sleepStart and clearing sleepEnd. The dialog is
     * shown only when showDialog is true and a course exists.
     */
    fun startCourse(startDate: Date = Date(), showDialog: Boolean = true) {
        ry1.g(presenter)?.let {
            saveCourse(
                it.copy(
                    sleepStart = Timestamp(startDate),
                    sleepEnd = null,
                )
            )
            if (showDialog) {
                presenter.navigator.setDialog(
                    DialogData(
                        title = context.getString(R.string.coach_sleep_dialog_title),
                        message = context.getString(R.string.coach_sleep_dialog_message),
                        cancelLabel = context.getString(R.string.close_label),
                        lottieId = R.raw.coffie_sleeping
                    )
                )
            }
        }
    }

    /**
     * Ends the current sleep. It logs a sleep tracker action when sleepStart is set, clears both
     * sleep fields, and reschedules the water and meal alarms only after a long enough sleep.
     */
    fun finishSleep() {
        val end = Date()
        ry1.g(presenter)?.let { course ->
            val timestamp = Timestamp(end)
            // Stays 0 when sleepStart is null, so that case always takes the short-sleep branch
            // below.
            var duration = 0L
            course.sleepStart?.let {
                presenter.stateHolder.addAction(
                    Action(
                        type = "tracker_sleep",
                        typeGroup = "sleep",
                        timestamp = timestamp,
                        params = SleepParams(startTime = it, endTime = timestamp)
                    )
                )
                duration = timestamp.toDate().time - it.toDate().time
            }
            course.copy(
                sleepStart = null,
                sleepEnd = null,
                waterAlarm = if (duration > AlarmManager.INTERVAL_HOUR * 3) {
                    Timestamp(timestamp.seconds + course.waterAfterSleep, timestamp.nanoseconds)
                } else {
                    // The short-sleep dialog is raised while the copy's arguments are evaluated,
                    // so it appears once, before saving; the water alarm keeps its old value.
                    presenter.navigator.setDialog(
                        DialogData(
                            title = context.getString(R.string.coach_sleep_more_dialog_title),
                            message = context.getString(R.string.coach_sleep_more_dialog_message),
                            cancelLabel = context.getString(R.string.i_see_label),
                            lottieId = R.raw.coffie_sleeping
                        )
                    )
                    course.waterAlarm
                },
                mealAlarm = if (duration > AlarmManager.INTERVAL_HOUR * 3) Timestamp(timestamp.seconds + course.mealAfterSleep, timestamp.nanoseconds) else course.mealAlarm,
            )
        }?.let {
            // Runs only when a course existed, since the chain yields null otherwise.
            saveCourse(it)
        }
    }

    /**
     * Applies the level and then byLevel() to the copy before saving, then shows the
     * course-parameters dialog.
     */
    fun setLevel(level: Int) {
        ry1.g(presenter)?.let {
            saveCourse(
                it.copy(level = level).byLevel()
            )
            presenter.navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_general_level_title),
                    message = context.getString(R.string.coach_course_params_general_message),
                    cancelLabel = context.getString(R.string.continue_label)
                )
            )
        }
    }

    /**
     * Sets finishTime, not startTime, to startTime plus shiftDays whole days, passed through
     * floorToFiveMinutes. For example, a shiftDays of 3 adds 259,200 seconds.
     */
    fun shiftStart(shiftDays: Int) {
        ry1.g(presenter)?.let {
            saveCourse(
                it.copy(
                    finishTime = floorToFiveMinutes(Timestamp(it.startTime.seconds + shiftDays * 86400L, it.startTime.nanoseconds))
                )
            )
            presenter.navigator.setDialog(
                DialogData(
                    title = context.getString(R.string.coach_course_params_general_duration_title),
                    message = context.getString(R.string.coach_course_params_general_message),
                    cancelLabel = context.getString(R.string.continue_label)
                )
            )
        }
    }

    /**
     * Persists data as the profile's course. On Android 13 and later it then handles
     * POST_NOTIFICATIONS, and it finally broadcasts PLAN so that reminders follow the new course.
     */
    fun saveCourse(data: Course) {
        presenter.stateHolder.saveProfile(
            presenter.stateHolder.getProfile().copy(
                course = data,
            )
        )
        Build.VERSION.SDK_INT.apply {
            if (this >= Build.VERSION_CODES.TIRAMISU) {
                // Without an attached activity no permission step runs, but saving and replanning
                // still happen.
                presenter.viewHost?.activity?.let { activity ->
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        if (defaultRole == CoachMode.REMINDER || data.level > 1) {
                            presenter.navigator.setDialog(
                                DialogData(
                                    title = context.getString(R.string.coach_course_params_notifications_title),
                                    message = context.getString(R.string.coach_course_params_notifications_text),
                                    doneLabel = context.getString(R.string.i_see_label),
                                    lottieId = R.raw.water,
                                    doneAction = { presenter.viewHost?.stringLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                )
                            )
                        }
                    } else if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // When no rationale is due and the permission is missing, the request
                        // launches directly, without a dialog.
                        presenter.viewHost?.stringLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
        planMealWalkWater()
    }

    /**
     * Clears the active course, keeping the ry1.g(presenter) value as courseLast, then replans
     * reminders.
     */
    fun resetProfile() {
        presenter.stateHolder.saveProfile(presenter.stateHolder.getProfile().copy(course = null, courseLast = ry1.g(presenter)))
        planMealWalkWater()
    }

    /**
     * Sends an explicit broadcast to Receiver with the PLAN action; the methods here call it after
     * storing their changes.
     */
    fun planMealWalkWater() {
        context.sendBroadcast(Intent(context, Receiver::class.java).apply {
            action = "ru.mellerex.fat.burner.intent.PLAN"
        })
    }
}
