package ru.mellerex.fat.burner

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.coach2.AppPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.run.AppProcess
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<AppActivity>()

    private val presenter get() = ViewModelProvider(compose.activity)[AppPresenter::class.java]

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) {
        compose.onNodeWithText(text).performClick()
        compose.mainClock.advanceTimeBy(1000)
    }

    private fun startOnboarding() {
        compose.waitUntil(10_000) { shows("Coach onboard start") }
        tap("Coach onboard start")
    }

    private fun startCourse() {
        tap("Coach onboard start course")
        compose.waitUntil(10_000) { shows("left to the finish") }
        tap("Continue label")
    }

    @Test
    fun guestStartsAWeekCourseWithAMealJustEaten() {
        startOnboarding()
        val user = presenter.stateHolder.getUser()!!
        assertTrue(user.isAnonymous)

        tap("Mentor")
        tap("1 week")
        tap("Just now")
        compose.onNodeWithText("Coach onboard screen sleep text").assertIsDisplayed()
        startCourse()

        assertTrue(shows("6 days left to the finish"))
        assertTrue(shows("Level 4"))
        assertTrue(shows("Last meal") && !shows("Last meal %1\$s ago"))
        val stored = JSONObject(File(compose.activity.filesDir, "firestore.json").readText())
        assertTrue(stored.getJSONObject("users/${user.uid}").has("course"))
        val course = presenter.stateHolder.getProfile().course!!
        assertEquals(7 * 86400.0, (course.finishTime.seconds - course.startTime.seconds).toDouble(), 300.0)
        val sent = shadowOf(compose.activity.application).broadcastIntents.map(Intent::getAction)
        assertTrue("ru.mellerex.fat.burner.intent.PLAN" in sent)
        val study = WorkManager.getInstance(compose.activity).getWorkInfosForUniqueWork("104").get(5, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.ENQUEUED, study.single().state)
    }

    @Test
    fun reminderModeCourseIsStoredAndShownAgainOnTheNextStart() {
        startOnboarding()
        tap("Reminder")
        tap("56 days")
        tap("Not yet")
        startCourse()

        assertTrue(shows("55 days left to the finish"))
        assertTrue(shows("Level 3"))
        assertTrue(shows("Last meal %1\$s ago"))

        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitUntil(10_000) { shows("55 days left to the finish") }
            assertTrue(!shows("Coach onboard start"))
        }
    }

    @Test
    fun mainAppTabsAndBackPress() {
        startOnboarding()
        startCourse()
        val tabs = listOf("Part study" to "Study description", "Part calc group" to "Calc description",
            "Part data" to "Tracking actions list", "Part dashboard" to "left to the finish")
        for ((tab, content) in tabs) {
            compose.onAllNodesWithContentDescription(tab)[0].performClick()
            compose.mainClock.advanceTimeBy(1000)
            assertTrue(tab, shows(content))
        }
        val back = { compose.runOnUiThread { @Suppress("DEPRECATION") compose.activity.onBackPressed() }; compose.mainClock.advanceTimeBy(1000) }

        compose.onAllNodesWithContentDescription("Part study")[0].performClick()
        compose.mainClock.advanceTimeBy(1000)
        back()
        assertTrue(shows("left to the finish"))

        compose.onNodeWithText("Last water", substring = true).performClick()
        compose.mainClock.advanceTimeBy(1000)
        assertTrue(presenter.navigator.pendingScreen != null)
        back()
        assertEquals(null, presenter.navigator.pendingScreen)

        back()
        assertEquals("Toast back", ShadowToast.getTextOfLatestToast())
        assertTrue(!compose.activity.isFinishing)
        back()
        assertTrue(compose.activity.isFinishing)
    }
}
