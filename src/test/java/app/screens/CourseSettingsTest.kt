/*
 * Checks the course settings reached from the dashboard and the course tab: the level, per-task on
 * and notify switches, reminder intervals, notification channel links and the sleep slot time. It
 * also covers restarting a finished course and stopping one. Results are read from the course in
 * the profile, from firestore.json in the app's files dir, from the Robolectric AlarmManager and
 * from the activities the app starts. In the second test, a table of pages maps each row to the
 * Course flag it flips, so one loop checks that every row changes only its own setting.
 */
package app.screens

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.provider.Settings
import android.text.format.DateFormat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.google.firebase.Timestamp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mellerex.fat.burner.domain.entities.Course
import ru.mellerex.fat.burner.presentation.AppActivity
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar
import ru.mellerex.fat.burner.run.AppTest

class CourseSettingsTest : AppTest() {
    private val profile get() = presenter.stateHolder.getProfile()
    private val course get() = profile.course!!

    /** Taps the last node with this text: a page's row, where its tab above holds the same text. */
    private fun tapRow(text: String) {
        compose.onAllNodesWithText(text).onLast().performClick()
        compose.mainClock.advanceTimeBy(2000)
    }

    /**
     * Lists the toggle state of every toggleable node in layout order, so a page's switches can be
     * compared as one list.
     */
    private fun switches() = compose.onAllNodes(isToggleable()).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.ToggleableState] }

    /**
     * Collects the action of each scheduled alarm's PendingIntent saved intent and keeps those
     * starting with "20". The !! fails the test on an alarm without an action.
     */
    private fun waterAlarms(): List<String> {
        val alarms = shadowOf(compose.activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
        return alarms.map { shadowOf(it.operation).savedIntent.action!! }.filter { it.startsWith("20") }
    }

    @Test
    fun levelAndWaterRemindersAreChangedFromTheDashboardAndKept() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // Starting the course must schedule at least one such alarm before notifications are
        // switched off.
        compose.waitUntil(10_000) { waterAlarms().isNotEmpty() }

        tap("Coach course params level title")
        tap("Coach course params level title")
        tap("Level 5")
        tap("Continue label")
        tap("Coach water label")
        tap("Coach course params notifications title")

        // Reads the course straight from firestore.json under the users/<uid> key, so the asserts
        // check what was written and not only the in-memory profile.
        val stored = JSONObject(File(compose.activity.filesDir, "firestore.json").readText())
            .getJSONObject("users/${presenter.stateHolder.getUser()!!.uid}").getJSONObject("course")
        assertEquals(5, stored.getInt("level"))
        assertFalse(stored.getBoolean("waterNotify"))
        // Switching water notifications off must cancel all of those alarms.
        compose.waitUntil(10_000) { waterAlarms().isEmpty() }

        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitUntil(10_000) { shows("left to the finish") }
            user.tapIcon("Part course")
            // After relaunch the level and the water page's switches come back as saved: the task
            // on, its notifications off.
            assertTrue(shows("Level 5"))
            tap("Coach water label")
            assertEquals(listOf(ToggleableState.On, ToggleableState.Off), switches())
        }
    }

    /**
     * Describes one settings tab. It holds the tab text and its rows (row text paired with the
     * Course flag the row flips). It also holds the channel name key with the channel's number, an
     * optional getter for the interval in seconds, and the slider step in minutes, 5 unless given.
     */
    private class Page(val tab: String, val rows: List<Pair<String, (Course) -> Boolean>>, val channel: Pair<String, Int>,
                       val interval: ((Course) -> Long)? = null, val step: Int = 5)

    @Test
    fun eachSettingsRowSavesItsOwnSettingAndOpensItsChannel() {
        user.startCourse("Mentor", "1 week", "Not yet")
        user.tapIcon("Part course")
        tap("Coach course params level title")
        /**
         * Level 1 turns on only the mentor and measures tasks, so the rows start from a known mix
         * of on and off.
         */
        tap("Level 1")
        tap("Continue label")
        assertEquals(listOf(true, true, false, false, false),
            listOf(course.mentorOn, course.measuresOn, course.waterOn, course.mealOn, course.passiveOn))

        val notifications = "Coach course params notifications title"
        val pages = listOf(
            Page("Coach sleep label", listOf("Coach passive label" to Course::passiveOn, notifications to Course::passiveNotify), "sleep" to 4),
            Page("Coach water label", listOf("Coach water label" to Course::waterOn, notifications to Course::waterNotify), "water" to 2, Course::waterInterval),
            Page("Coach meal label", listOf("Coach meal label" to Course::mealOn, "Coach course params meal ask water on" to Course::mealAskWater,
                notifications to Course::mealNotify), "meal" to 3, Course::mealInterval),
            Page("Coach measure label", listOf("Coach measure label" to Course::measuresOn, notifications to Course::measuresNotify), "measures" to 5,
                Course::measuresInterval, 60),
            Page("Coach mentor label 0", listOf("Coach course params mentor on" to Course::mentorOn,
                "Coach course params mentor confirm" to Course::mentorConfirm, notifications to Course::mentorNotify), "info" to 1,
                Course::mentorInterval, 60),
        )
        /**
         * All flag getters from every page, so each tap can also check that no other flag moved.
         */
        val all = pages.flatMap { it.rows.map { row -> row.second } }
        for (page in pages) {
            tap(page.tab)
            for ((row, setting) in page.rows) {
                val before = all.map { it(course) }
                tapRow(row)
                // The after-values, with the tapped flag inverted back, must equal the
                // before-values. This holds only if that one flag flipped and every other stayed.
                // The flag is matched by identity of its getter object, and the row text is the
                // failure message.
                assertEquals(row, all.map { if (it === setting) !it(course) else it(course) }, before)
            }
            page.interval?.let { interval ->
                tapRow("Coach course params interval")
                // Aims two slider steps above the current value. For example, a 7200 s interval
                // with 5-minute steps gives 7200 / 300 + 2 = 26 steps, so the saved interval must
                // be 26 * 300 = 7800 s. Integer division drops any remainder of a step.
                val steps = interval(course) / (page.step * 60) + 2
                // Sets the first slider's progress directly through its semantics action, using
                // the step count as the progress value.
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
                    .performSemanticsAction(SemanticsActions.SetProgress) { it(steps.toFloat()) }
                user.tapIcon("Apply label")
                assertEquals(page.tab, steps * page.step * 60, interval(course))
            }
            // Each page's channel row must open the system channel settings for the channel id
            // built from the page's number.
            tapRow("Notification channel ${page.channel.first} name")
            val settings = shadowOf(compose.activity).nextStartedActivity
            assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.action)
            assertEquals("ru.mellerex.fat.burner.channel_${page.channel.second}", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        }

        tap("Coach sleep label")
        /**
         * The sleep start row is found by its shown time, 23:00 formatted the same way the device
         * formats times.
         */
        val start = GregorianCalendar().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 0) }.time
        tap(DateFormat.getTimeFormat(compose.activity).format(start))
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(22, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.mainClock.advanceTimeBy(1000)
        /**
         * Picking 22:30 changes only the start: the slot's end hour stays 7.
         */
        assertEquals(listOf(22, 30, 7), course.passiveSlots.first().run { listOf(startHour, startMinute, endHour) })
    }

    @Test
    fun aFinishedCourseStartsAgainWithItsSettingsAndAStoppedOneLeadsToTheOnboarding() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // The course length in seconds, reused to build a course of the same length that ended a
        // minute ago.
        val week = course.finishTime.seconds - course.startTime.seconds
        val ended = Timestamp.now().seconds - 60
        val finished = course.copy(level = 2, waterNotify = false, startTime = Timestamp(ended - week, 0), finishTime = Timestamp(ended, 0))
        compose.runOnUiThread { presenter.dialogHost.saveCourse(finished) }
        compose.waitUntil(10_000) { shows("Coach finish label") }
        tap("Coach finish label")
        tap("Coach finish action")
        // Restarting sets a finish about one course length ahead, within 400 seconds.
        assertEquals(week.toDouble(), (course.finishTime.seconds - Timestamp.now().seconds).toDouble(), 400.0)
        // Apart from the new times, the restarted course equals the finished one, keeping level 2
        // and waterNotify off. The finished course is kept as courseLast.
        assertEquals(finished.copy(startTime = course.startTime, finishTime = course.finishTime), course)
        assertEquals(finished, profile.courseLast)
        compose.waitUntil(10_000) { !shows("Coach finish label") }

        user.tapIcon("Part course")
        tap("Coach course stop label")
        user.tapIcon("Coach course stop action")
        // Stopping clears the course. Choosing a new start then leads to the onboarding and also
        // clears courseLast.
        assertNull(profile.course)
        tap("Coach start label")
        tap("Coach start new")
        compose.waitUntil(10_000) { shows("Coach onboard start course") }
        assertNull(profile.courseLast)
    }

    @Test
    fun aStopCanBeCancelledAndAStoppedCourseTakenAgain() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val taken = course
        user.tapIcon("Part course")
        tap("Coach course stop label")
        user.tapIcon("Cancel label")
        // Cancel leaves the course exactly as it was.
        assertEquals(taken, course)

        tap("Coach course stop label")
        user.tapIcon("Coach course stop action")
        // The stopped course is kept as courseLast. The prev option takes it again with only its
        // times renewed, as a fresh span of the same length.
        assertEquals(taken, profile.courseLast)
        tap("Coach start label")
        tap("Coach start prev")
        assertNotNull(profile.course)
        assertEquals(taken.copy(startTime = course.startTime, finishTime = course.finishTime), course)
        assertEquals((taken.finishTime.seconds - taken.startTime.seconds).toDouble(),
            (course.finishTime.seconds - Timestamp.now().seconds).toDouble(), 400.0)
        assertTrue(shows("left to the finish"))
    }
}
