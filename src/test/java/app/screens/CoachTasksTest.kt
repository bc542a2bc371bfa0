/*
 * Drives the dashboard's coach task cards end to end through the shared AppTest harness. Each test
 * starts a one-week mentor course with user.startCourse, taps cards and their buttons by visible
 * text, then checks three things: the stored tracker actions, the course held by
 * presenter.stateHolder, and which screen or dialog the navigator shows. Some tests push state in
 * directly on the UI thread with dialogHost.saveCourse or resetScheduleItem and then wait for the
 * dashboard to redraw. Others close and relaunch the activity to check what is still shown.
 */
package app.screens

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.onAllNodesWithText
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import app.content.LessonCatalog
import app.dialog.CourseSetType
import com.google.firebase.Timestamp
import org.robolectric.Shadows.shadowOf
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.Timeslot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.mellerex.fat.burner.presentation.AppActivity
import java.util.Calendar
import java.util.Date
import ru.mellerex.fat.burner.run.AppTest

class CoachTasksTest : AppTest() {
    /**
     * The profile is read again on each use, so asserts see the course after the latest save. A
     * value copied into a local before a tap stays a snapshot. The !! fails the test at once if no
     * course is running.
     */
    private val course get() = presenter.stateHolder.getProfile().course!!
    private fun back() = user.back()
    private fun startMentorWeekCourse() = user.startCourse("Mentor", "1 week", "Not yet")

    private fun stored(type: String) = user.storedActions(type)

    /**
     * Opens the time picker from the "Calc time hint" text and sets it to the current hour shifted
     * by hoursFromNow, keeping the current minute. It confirms with the positive button and
     * advances the Compose clock before the next tap. Only hour and minute reach the picker, so a
     * shift that crosses midnight carries no day.
     */
    private fun pickTime(hoursFromNow: Int) {
        tap("Calc time hint")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        val time = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, hoursFromNow) }
        picker.updateTime(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.mainClock.advanceTimeBy(1000)
    }

    @Test
    fun waterIsLoggedNowAndAtAPickedTimeAndAFutureTimeAsksFirst() {
        startMentorWeekCourse()
        // The first entry is logged at the current time without opening the picker.
        tap("Last water")
        tap("Coach task add")
        assertEquals(1, stored("tracker_water").size)
        assertTrue(shows("Water logged"))
        tap("Close label")
        assertTrue(shows("Last water 0 min ago"))

        tap("Last water")
        // A time one hour back is stored at once, as the second tracker_water action.
        pickTime(-1)
        tap("Coach task add")
        assertEquals(2, stored("tracker_water").size)
        tap("Close label")

        tap("Last water")
        // A time one hour ahead is not stored on the first add. The count stays at 2 until the
        // future dialog's action is confirmed, and only then reaches 3.
        pickTime(1)
        tap("Coach task add")
        assertTrue(shows("Coach dialog future text"))
        assertEquals(2, stored("tracker_water").size)
        tap("Coach dialog future action")
        assertEquals(3, stored("tracker_water").size)

        // Relaunching checks that the last-water label still shows the newest entry in a fresh
        // activity.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitUntil(10_000) { shows("Last water 0 min ago") }
        }
    }

    @Test
    fun mealIsLoggedAndTheFoodButtonOpensTheFoodList() {
        startMentorWeekCourse()
        tap("Last meal")
        tap("Coach task add")
        assertEquals(1, stored("tracker_meal").size)
        // Logging a meal opens a follow-up dialog offering water. Its done button queues a water
        // LessonScreen as pendingScreen rather than replacing currentScreen.
        assertTrue(shows("Coach dialog add water text"))
        tap("Coach dialog add water done")
        assertEquals("water", (presenter.navigator.pendingScreen as LessonScreen).task.type)
        back()
        assertTrue(shows("Last meal 0 min ago"))

        tap("Last meal")
        // The good-food button opens the food list and sets the profile's food filter to tolerance
        // index 1.
        tap("Food list good")
        assertTrue(presenter.navigator.currentScreen is FoodPartItem)
        assertEquals(1, presenter.stateHolder.getProfile().settings.foodFilter.toleranceIndex)
    }

    @Test
    fun sleepStartsFromTheDashboardAndStops() {
        startMentorWeekCourse()
        // Sleep is started from the dashboard icon, and a non-null sleepStart marks a running
        // sleep. The done card appears only after the sleep dialog is closed.
        user.tapIcon("Coach task sleep")
        tap("Coach passive done")
        assertNotNull(course.sleepStart)
        assertTrue(shows("Coach sleep dialog title"))
        tap("Close label")
        compose.waitUntil(10_000) { shows("Coach sleep done") }

        // Stopping clears sleepStart and records exactly one tracker_sleep action.
        tap("Coach sleep done")
        assertNull(course.sleepStart)
        assertEquals(1, stored("tracker_sleep").size)
        assertTrue(shows("Coach sleep more dialog title"))
    }

    @Test
    fun passiveTaskStartsTheRestAndOpensItsSettings() {
        startMentorWeekCourse()
        tap("Coach passive label")
        tap("Coach passive change")
        assertEquals(CourseSetType.SLEEP, (presenter.navigator.currentScreen as CourseSection).section)
        // goBack runs on the UI thread, and the clock is advanced so the dashboard is back before
        // the passive card is tapped again.
        compose.runOnUiThread { presenter.navigator.goBack() }
        compose.mainClock.advanceTimeBy(2000)

        tap("Coach passive label")
        tap("Coach passive done")
        assertNotNull(course.sleepStart)
        assertNull(presenter.navigator.pendingScreen)

        // Builds a passive slot from the current whole hour to two hours later and saves it with
        // sleepStart cleared, which moves the card to its late label. endHour is not wrapped, so
        // at hour 23 it becomes 25.
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val resting = Timeslot(startHour = hour, startMinute = 0, endHour = hour + 2, endMinute = 0)
        compose.runOnUiThread { presenter.dialogHost.saveCourse(course.copy(sleepStart = null, passiveSlots = listOf(resting))) }
        compose.waitUntil(10_000) { shows("Coach passive label late") }
        tap("Coach passive label late")
        tap("Coach passive wakeup")
        user.tapIcon("Coach passive wakeup")
        assertEquals(1, stored("tracker_passive").size)
        // After wakeup, findPassiveSlot returns null for the current time.
        assertNull(presenter.dialogHost.findPassiveSlot(Date(), null))
    }

    @Test
    fun measureTaskPostponesOrOpensTheWeightEntry() {
        startMentorWeekCourse()
        // The next button moves measuresAlarm ahead by about a day. The check needs more than
        // 86000 seconds over the old value, just under the 86400 of a full day.
        val alarm = course.measuresAlarm.seconds
        tap("Coach measure label")
        tap("Coach task next")
        assertTrue(course.measuresAlarm.seconds > alarm + 86000)
        assertNull(presenter.navigator.pendingScreen)

        // openMeasures is called directly on the UI thread to reach the measure card's done label.
        compose.runOnUiThread { presenter.openMeasures() }
        compose.mainClock.advanceTimeBy(2000)
        tap("Coach measure done label")
        assertTrue(presenter.navigator.currentScreen is WeightTrackingItem)
    }

    @Test
    fun mentorTipsPageAndTipsCanBeSwitchedOff() {
        startMentorWeekCourse()
        tap("Coach mentor label 4")
        // Reads the semantics config text of the first node containing "tip ", so paging is
        // detected by that text changing rather than by a fixed tip.
        val tip = { compose.onAllNodesWithText("tip ", substring = true).fetchSemanticsNodes().first().config.toString() }
        val first = tip()
        tap("Coach task details tips next")
        assertTrue(first != tip())
        tap("Off tips label")
        tap("Disable label")
        assertEquals(false, course.mentorOn)
        back()

        // Resetting to level 1 with mentor on brings back the first mentor card. Each done button
        // raises course.level by one: 1 to 2, then 2 to 3 after Continue.
        compose.runOnUiThread { presenter.dialogHost.saveCourse(course.copy(level = 1, mentorOn = true)) }
        compose.waitUntil(10_000) { shows("Coach mentor label 1") }
        tap("Coach mentor label 1")
        tap("Coach mentor done 1")
        assertEquals(2, course.level)
        tap("Continue label")
        compose.waitUntil(10_000) { shows("Coach mentor label 2") }
        tap("Coach mentor label 2")
        tap("Coach mentor done 2")
        assertEquals(3, course.level)
    }

    private fun home() = user.tapIcon("Part dashboard")

    @Test
    fun everyTaskTypeShowsItsCardAndItsButtonsDoTheirWork() {
        startMentorWeekCourse()
        // Adds one schedule item per info type plus calc and ad, and an info_update due now, so
        // each has a card on the dashboard. The wait on the ad card holds the taps until the items
        // are drawn.
        compose.runOnUiThread {
            for (type in listOf("info_help", "info_premium", "info_review", "info_sync", "calc", "ad"))
                presenter.presenter.resetScheduleItem(ScheduleItem(type = type))
            presenter.presenter.resetScheduleItem(ScheduleItem(type = "info_update", alarmTime = Timestamp.now()))
        }
        compose.waitUntil(10_000) { shows("Coach ad label") }
        // Each triple is the card text, its button text and the screen class the button must open.
        // The card text doubles as the assert message, and home() returns to the dashboard before
        // the next triple.
        val opens = listOf(
            Triple("Coach help label", "Coach help action", AboutSection::class.java),
            Triple("Coach premium label", "Coach premium action", CustomerPartLabel::class.java),
            Triple("Coach calc label", "Coach ideal weight action", FoodScreenContent::class.java),
            Triple("Coach study label", "Coach study done", StudyPartItem::class.java),
        )
        for ((card, button, screen) in opens) {
            tap(card)
            tap(button)
            assertEquals(card, screen, presenter.navigator.currentScreen.javaClass)
            home()
        }

        tap("Coach update label")
        tap("Coach update action")
        // The update button must start an ACTION_VIEW intent, read from the activity's Robolectric
        // shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(compose.activity).nextStartedActivity.action)
        back()
        tap("Coach ad label")
        tap("Coach ad action")
        assertTrue(shows("Rewarded not loaded title"))
        tap("Close label")
        back()
        tap("Coach sync label")
        tap("Coach sync action")
        // The sync button starts an activity for result. Answering it with RESULT_CANCELED must
        // leave a dialog set on the navigator.
        val signIn = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        compose.mainClock.advanceTimeBy(2000)
        assertNotNull(presenter.navigator.dialogState)
        tap("Close label")

        tap("Coach review label")
        // Marking the review card done removes the card and every info_review item from the
        // schedule.
        tap("Coach task done")
        compose.waitUntil(10_000) { !shows("Coach review label") }
        assertTrue(presenter.stateHolder.getSchedule().none { it.type == "info_review" })
    }

    @Test
    fun pointsShowOnTheDashboardAndOpenTheStudyHistory() {
        startMentorWeekCourse()
        assertTrue(!shows("Coach points label"))
        // Rewarding the first catalog lesson twice counts its points once: the streak equals
        // lesson.points after both calls.
        val lesson = LessonCatalog.flatLessons.first()
        compose.runOnUiThread { presenter.lessonRewardHandler.rewardLesson(lesson) }
        compose.mainClock.advanceTimeBy(2000)
        tap("Continue label")
        compose.waitUntil(10_000) { shows("Coach points label") }
        assertEquals(lesson.points, presenter.stateHolder.streak.value)
        compose.runOnUiThread { presenter.lessonRewardHandler.rewardLesson(lesson) }
        assertEquals(lesson.points, presenter.stateHolder.streak.value)
        // The details link opens the history with only the study filter on and water and meal off.
        tap("Details label")
        assertTrue(presenter.navigator.currentScreen is HistoryTabContent)
        val filter = presenter.stateHolder.getProfile().settings.historyFilter
        assertTrue(filter.showStudy && !filter.showWater && !filter.showMeal)
    }
}
