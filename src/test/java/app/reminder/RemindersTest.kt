/*
 * Tests the reminder chain end to end under Robolectric. Starting a course through the UI
 * schedules alarms whose PendingIntent actions are string ids. A fired alarm posts the
 * notification with the same number, and pressing its buttons sends their PendingIntents back into
 * the app. Broadcasts and the local store's answers run on the main looper, so every check polls
 * through awaitIdle, which idles the looper before it tests its condition. Periodic reminders are
 * WorkManager unique works named by ids of the same kind, and runWork runs them directly.
 */
package app.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.coach2.AppPresenter
import app.dialog.CourseSetType
import app.screens.CourseSection
import app.screens.FoodPartItem
import app.screens.ScreenBase
import app.screens.StudyPartItem
import app.screens.WeightTrackingItem
import com.google.firebase.Timestamp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.mellerex.fat.burner.domain.entities.Course
import ru.mellerex.fat.burner.domain.entities.Timeslot
import ru.mellerex.fat.burner.presentation.AppActivity
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import ru.mellerex.fat.burner.run.AppTest

/** The course's reminders as Android delivers them: alarms to the manifest's Receiver, its notifications and their buttons, the workers. */
class RemindersTest : AppTest() {
    /**
     * Reads the saved profile on each access, so it sees the changes that notifications make.
     */
    private val course get() = presenter.stateHolder.getProfile().course!!
    private val app get() = compose.activity.application

    /** Android delivers what waits on the main thread: broadcasts to the Receiver, the local store's answers. */
    private fun awaitIdle(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Keyed by the intent action, so each id maps to one alarm; if two alarms share an action, the
     * later one in the list wins.
     */
    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .associateBy { shadowOf(it.operation).savedIntent.action!! }

    /**
     * Whole seconds from now until the alarm fires, on the elapsed-realtime clock; after a
     * five-minute move it gives about 295.
     */
    private fun secondsTo(type: String) = (alarms().getValue(type).triggerAtMs - SystemClock.elapsedRealtime()) / 1000

    /** The alarm manager fires an alarm: it sends the alarm's PendingIntent. */
    private fun fire(type: String) = alarms().getValue(type).operation!!.send()

    private fun notification(id: Int): Notification? = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    private fun posted(id: Int): Notification {
        awaitIdle { notification(id) != null }
        return notification(id)!!
    }

    /** The user presses a notification's button: its PendingIntent is sent. */
    private fun Notification.press(button: String) = actions.first { it.title == button }.actionIntent.send()

    /** The screen that the activity started by a notification shows, launched as Android launches it. */
    private fun opened(): ScreenBase {
        // Relaunches the activity that a notification started, using its intent in an
        // ActivityScenario, and reads the navigator's current screen from its AppPresenter.
        val intent = shadowOf(app).nextStartedActivity
        lateinit var screen: ScreenBase
        ActivityScenario.launch<AppActivity>(intent).use { scenario ->
            scenario.onActivity { screen = ViewModelProvider(it)[AppPresenter::class.java].navigator.currentScreen }
        }
        return screen
    }

    /** What the system's job service does when a work is due: WorkManager runs the enqueued worker. */
    private fun runWork(name: String) {
        val workManager = WorkManagerImpl.getInstance(app)
        // Exactly one unfinished work must exist under the name, otherwise single throws.
        val work = workManager.getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS).single { !it.state.isFinished }
        val id = work.id.toString()
        // its first period has passed
        workManager.workTaskExecutor.executeOnTaskThread { workManager.workDatabase.workSpecDao().setLastEnqueueTime(id, 0) }
        WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(id, work.generation)))
    }

    /**
     * The repeat interval, in hours, of the unfinished work named 103, or null when there is no
     * such work.
     */
    private fun comebackPeriodHours() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("103").get(5, TimeUnit.SECONDS)
        .singleOrNull { !it.state.isFinished }?.periodicityInfo?.repeatIntervalMillis?.let(TimeUnit.MILLISECONDS::toHours)

    private fun saveCourse(change: (Course) -> Course) {
        // Saves a changed copy of the current course through the dialog host, on the UI thread.
        compose.runOnUiThread { presenter.dialogHost.saveCourse(change(course)) }
    }

    @Test
    fun aStartedCourseSetsItsAlarmsAndABootSetsThemAgain() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // Waits for 601, then requires 201 to 601 to be set and none of 402, 502 and 102, putting
        // the key set into any failure message.
        awaitIdle { "601" in alarms() }
        val set = alarms().keys
        assertTrue(set.toString(), set.containsAll(listOf("201", "202", "301", "302", "311", "501", "601")))
        assertTrue(set.toString(), set.none { it in listOf("402", "502", "102") })

        // Every alarm is cancelled, then a boot broadcast must restore exactly the same set of
        // keys.
        alarms().values.forEach { app.getSystemService(AlarmManager::class.java)!!.cancel(it.operation!!) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        awaitIdle { alarms().keys == set }
    }

    @Test
    fun waterReminderIsDoneOrMovedFromItsNotification() {
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { "201" in alarms() }
        fire("201")
        val water = posted(201)
        assertEquals("ru.mellerex.fat.burner.channel_2", water.channelId)
        assertEquals(listOf("Notification action done", "Notification action move", "Notification action skip"), water.actions.map { it.title })

        // Done stores one tracker_water action, rewrites notification 201 as "Water logged", and
        // the screen shows the last water as 0 minutes ago.
        water.press("Notification action done")
        awaitIdle { user.storedActions("tracker_water").size == 1 }
        assertTrue(posted(201).extras.getString(Notification.EXTRA_TEXT)!!.startsWith("Water logged"))
        compose.waitUntil(10_000) { user.shows("Last water 0 min ago") }

        // done set the next reminder one interval on; skip passes over that one to the next in the schedule
        fire("201")
        posted(201).press("Notification action skip")
        awaitIdle { notification(201)!!.actions == null && "201" in alarms() }
        // Done had already moved the alarm one interval on, and skip passes over that one as well,
        // so about two intervals remain, within 30 s. Move then sets the alarm 290 to 300 s ahead.
        assertEquals(2.0 * course.waterInterval, secondsTo("201").toDouble(), 30.0)
        fire("201")
        posted(201).press("Notification action move")
        awaitIdle { secondsTo("201") in 290..300 }
    }

    @Test
    fun mealReminderLogsTheMealAndTheMealSoonNoticeOpensTheFoodListAndTheMealSettings() {
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { "311" in alarms() }
        fire("301")
        val meal = posted(301)
        assertEquals("ru.mellerex.fat.burner.channel_3", meal.channelId)
        assertEquals(listOf("Notification action done", "Notification action move"), meal.actions.map { it.title })
        meal.press("Notification action done")
        awaitIdle { user.storedActions("tracker_meal").size == 1 }

        fire("311")
        val soon = posted(311)
        // Notification 311 has food and settings buttons. Each opens the app on its own screen,
        // and after the settings press the notification is gone.
        assertEquals(listOf("Notification action food", "Notification action settings"), soon.actions.map { it.title })
        soon.press("Notification action food")
        assertTrue(opened() is FoodPartItem)
        fire("311")
        posted(311).press("Notification action settings")
        assertEquals(CourseSetType.MEAL, (opened() as CourseSection).section)
        assertNull(notification(311))
    }

    @Test
    fun restWindowIsStartedFromItsNotificationOrItsSettingsOpened() {
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { "501" in alarms() }
        fire("501")
        val rest = posted(501)
        assertEquals("ru.mellerex.fat.burner.channel_4", rest.channelId)
        rest.press("Notification action settings")
        assertEquals(CourseSetType.SLEEP, (opened() as CourseSection).section)

        fire("501")
        // Starting the rest window from 501 posts confirmation 401, removes 501, sets 402 ten
        // hours ahead, and records loyaltyByNotify as 1 in the local store's JSON file.
        posted(501).press("Notification action passive start")
        assertEquals("Notification task passive confirm title", posted(401).extras.getString(Notification.EXTRA_TITLE))
        assertNull(notification(501))
        awaitIdle { "402" in alarms() }
        assertEquals(10 * 3600.0, secondsTo("402").toDouble(), 30.0)
        val stored = JSONObject(File(app.filesDir, "firestore.json").readText()).getJSONObject("users/${presenter.stateHolder.getUser()!!.uid}")
        assertEquals(1, stored.getInt("loyaltyByNotify"))
    }

    @Test
    fun measuresReminderOpensTheWeightEntryOrMovesFiveMinutes() {
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { "601" in alarms() }
        fire("601")
        val measures = posted(601)
        assertEquals("ru.mellerex.fat.burner.channel_5", measures.channelId)
        measures.press("Notification action move")
        awaitIdle { secondsTo("601") in 290..300 }
        // The move is also saved in the course: measuresAlarm lies five minutes ahead of now,
        // within ten seconds.
        assertEquals(Timestamp.now().seconds + 300.0, course.measuresAlarm.seconds.toDouble(), 10.0)

        fire("601")
        posted(601).press("Notification action measures add")
        assertTrue(opened() is WeightTrackingItem)
        assertNull(notification(601))
    }

    @Test
    fun studyReminderShowsALessonAndOpensTheStudyTab() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // The study reminder is not an alarm but the work named 104; its notification carries a
        // picture, and its content intent opens the study tab.
        runWork("104")
        val study = posted(104)
        assertEquals("ru.mellerex.fat.burner.channel_1", study.channelId)
        assertTrue(study.extras.containsKey(Notification.EXTRA_PICTURE))
        study.contentIntent.send()
        assertTrue(opened() is StudyPartItem)
    }

    @Test
    fun comebackReminderComesEveryTwoDaysDuringACourse() {
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { comebackPeriodHours() == 48L }
        runWork("103")
        val title = posted(103).extras.getString(Notification.EXTRA_TITLE)!!
        assertTrue(title, title.startsWith("Course title"))
    }

    @Test
    fun alarmsFollowTheCourseSwitchesARunningSleepAndARestWindow() {
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { "601" in alarms() }
        // With water and meal notices off, no 20x or 30x alarm remains, while 311, 501 and 601
        // stay; turning those off as well leaves no alarms.
        saveCourse { it.copy(waterNotify = false, mealNotify = false) }
        awaitIdle { alarms().keys.none { it.startsWith("20") || it.startsWith("30") } }
        assertTrue(alarms().keys.containsAll(listOf("311", "501", "601")))
        saveCourse { it.copy(mealSoonNotify = false, measuresNotify = false, passiveNotify = false) }
        awaitIdle { alarms().isEmpty() }

        // A sleep begun now leaves only 402; with mentor notices off that becomes 502, which is
        // still ten hours ahead.
        saveCourse { it.copy(sleepStart = Timestamp.now()) }
        awaitIdle { alarms().keys == setOf("402") }
        fire("402")
        assertEquals("Notification task sleep title", posted(402).extras.getString(Notification.EXTRA_TITLE))
        saveCourse { it.copy(mentorNotify = false) }
        awaitIdle { alarms().keys == setOf("502") }
        assertEquals(10 * 3600.0, secondsTo("502").toDouble(), 30.0)

        // a rest window that began an hour ago: its end is followed up even with its notifications off
        val hour = GregorianCalendar().get(Calendar.HOUR_OF_DAY)
        saveCourse { it.copy(sleepStart = null, passiveSlots = listOf(Timeslot(hour - 1, 0, hour + 2, 0))) }
        val end = GregorianCalendar().apply { set(Calendar.HOUR_OF_DAY, hour + 2); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 1); set(Calendar.MILLISECOND, 0) }
        awaitIdle { alarms().keys == setOf("502") && secondsTo("502") > 3600 }
        assertEquals((end.timeInMillis - System.currentTimeMillis()) / 1000.0, secondsTo("502").toDouble(), 30.0)
    }

    @Test
    fun comebackReminderComesDailyBeforeTheFirstCourseAndNotAfterAStop() {
        // Before any course, the comeback work repeats every 24 hours; during a course it repeats
        // every 48, and resetting the profile removes it.
        awaitIdle { comebackPeriodHours() == 24L }
        user.startCourse("Mentor", "1 week", "Not yet")
        awaitIdle { comebackPeriodHours() == 48L }
        compose.runOnUiThread { presenter.dialogHost.resetProfile() }
        awaitIdle { comebackPeriodHours() == null }
    }
}
