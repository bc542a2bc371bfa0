/*
 * Runs onboarding as a guest and checks what starting a course leaves behind: the dashboard's
 * texts, the course in the local Firestore file and the state holder, a broadcast and a queued
 * unique work item. Other tests check that a stored course skips onboarding after a relaunch, and
 * how the tabs and back presses behave on the dashboard.
 */
package ru.mellerex.fat.burner

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.mellerex.fat.burner.presentation.AppActivity
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit
import ru.mellerex.fat.burner.run.AppTest

class OnboardingTest : AppTest() {

    @Test
    fun guestStartsAWeekCourseWithAMealJustEaten() {
        user.startCourse("Mentor", "1 week", "Just now")
        val guest = presenter.stateHolder.getUser()!!
        assertTrue(guest.isAnonymous)

        assertTrue(shows("6 days left to the finish"))
        assertTrue(shows("Level 4"))
        // With a meal just eaten, the last meal line must not show the unfilled format text.
        assertTrue(shows("Last meal") && !shows("Last meal %1\$s ago"))
        val stored = JSONObject(File(compose.activity.filesDir, "firestore.json").readText())
        assertTrue(stored.getJSONObject("users/${guest.uid}").has("course"))
        val course = presenter.stateHolder.getProfile().course!!
        // One week is 7 × 86400 = 604800 s from start to finish, allowed 300 s off.
        assertEquals(7 * 86400.0, (course.finishTime.seconds - course.startTime.seconds).toDouble(), 300.0)
        val sent = shadowOf(compose.activity.application).broadcastIntents.map(Intent::getAction)
        assertTrue("ru.mellerex.fat.burner.intent.PLAN" in sent)
        // The unique work under this name must be exactly one item, still waiting to run.
        val study = WorkManager.getInstance(compose.activity).getWorkInfosForUniqueWork("104").get(5, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.ENQUEUED, study.single().state)
    }

    @Test
    fun reminderModeCourseIsStoredAndShownAgainOnTheNextStart() {
        user.startCourse("Reminder", "56 days", "Not yet")

        assertTrue(shows("55 days left to the finish"))
        assertTrue(shows("Level 3"))
        assertTrue(shows("Last meal %1\$s ago"))

        // A new activity in the same process must show the stored course's dashboard, not
        // onboarding.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitUntil(10_000) { shows("55 days left to the finish") }
            assertTrue(!shows("Coach onboard start"))
        }
    }

    @Test
    fun mainAppTabsAndBackPress() {
        user.startCourse()
        val tabs = listOf("Part study" to "Study description", "Part calc group" to "Calc description",
            "Part data" to "Tracking actions list", "Part dashboard" to "left to the finish")
        for ((tab, content) in tabs) {
            user.tapIcon(tab)
            assertTrue(tab, shows(content))
        }
        val back = user::back

        user.tapIcon("Part study")
        back()
        assertTrue(shows("left to the finish"))

        // Opening a screen from the dashboard leaves it pending in the navigator; one back clears
        // it.
        tap("Last water")
        assertTrue(presenter.navigator.pendingScreen != null)
        back()
        assertEquals(null, presenter.navigator.pendingScreen)

        // On the dashboard the first back only shows the toast; the second finishes the activity.
        back()
        assertEquals("Toast back", ShadowToast.getTextOfLatestToast())
        assertTrue(!compose.activity.isFinishing)
        back()
        assertTrue(compose.activity.isFinishing)
    }
}
