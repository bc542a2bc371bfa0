/*
 * Checks the app's outgoing intents and background prompts. Share and contact links are read back
 * from the intents the activity started. Review, sync and update prompts are read from the
 * schedule items the presenter stores, and screen events from the AppMetrica log. Profile saves
 * and schedule changes go through runOnUiThread and are followed by waitUntil, because they settle
 * asynchronously.
 */
package app.screens

import android.content.Intent
import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.run.AppTest

/** Share, about and contacts, in-app review and update, analytics. */
class AppLinksTest : AppTest() {
    /**
     * Each call takes one started intent off the queue, so calls must follow the taps in the same
     * order.
     */
    private fun started() = shadowOf(compose.activity).nextStartedActivity
    private fun string(id: Int) = compose.activity.getString(id)

    /**
     * Opens the overflow menu from its "Details label" icon, then taps the item.
     */
    private fun menu(item: String) {
        user.tapIcon("Details label")
        tap(item)
    }

    /**
     * The last item of type "info_update"; last throws when the schedule has none.
     */
    private fun updateItem() = presenter.stateHolder.getSchedule().last { it.type == "info_update" }

    @Test
    fun shareSendsTheAppsShareText() {
        user.startCourse("Mentor", "1 week", "Not yet")
        menu("Menu share")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share app title", chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The send intent is nested in the chooser's EXTRA_INTENT, and this getter is deprecated
        // on newer APIs, hence the suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(string(R.string.share_app_text), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun aboutAndThePremiumFooterOpenEachContactLink() {
        user.startCourse("Mentor", "1 week", "Not yet")
        menu("Menu help")
        for ((button, link) in listOf("Social links vk" to R.string.vk_page_link,
                "Contact links vk" to R.string.vk_page_chat, "Contact links site" to R.string.support_site)) {
            tap(button)
            val view = started()
            // The button text is the assertion message, so a failure names the link.
            assertEquals(button, Intent.ACTION_VIEW, view.action)
            assertEquals(button, string(link), view.dataString)
        }
        // Leaves the About screen so the overflow menu can be reached again.
        user.back()
        menu("Menu premium")
        compose.waitUntil(10_000) { shows("By - sample_author") }
        tap("By - sample_author")
        val view = started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://t.me/sample_author", view.dataString)
    }

    @Test
    fun theFiftiethSaveOffersTheReviewWhichEndsWithoutADialog() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val profile = presenter.stateHolder.getProfile()
        // Stored as 49, so this save is the fiftieth.
        compose.runOnUiThread { presenter.stateHolder.saveProfile(profile.copy(loyalty = 49)) }
        compose.waitUntil(10_000) { shows("Coach review label") }
        tap("Coach review label")
        tap("Coach review action")
        compose.waitUntil(10_000) { presenter.stateHolder.getSchedule().none { it.type == "info_review" } }
        // The review flow ends with no screen queued and no dialog open.
        assertNull(presenter.navigator.pendingScreen)
        assertNull(presenter.navigator.dialogState)
        assertTrue(!shows("Coach review label"))
    }

    @Test
    fun loyaltyValuesAddTheReviewAndForAGuestTheSyncPromptOnce() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val save = { loyalty: Int ->
            compose.runOnUiThread { presenter.stateHolder.saveProfile(presenter.stateHolder.getProfile().copy(loyalty = loyalty - 1)) }
        }
        val added = { type: String -> presenter.stateHolder.getSchedule().count { it.type == type } }
        // 180 adds the sync prompt for a guest, but no review.
        save(180)
        compose.waitUntil(10_000) { added("info_sync") == 1 }
        assertEquals(0, added("info_review"))
        save(101)
        save(250)
        save(200)
        compose.waitUntil(10_000) { added("info_review") == 1 }
        // The later saves never add a second sync prompt.
        assertEquals(1, added("info_sync"))
    }

    @Test
    fun anUpdateCheckDueAfterTenDaysFindsNoUpdateAndWaitsTenDaysMore() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // A timestamp the given number of 86400-second days before now.
        val daysAgo = { days: Long -> Timestamp(Timestamp.now().seconds - days * 86400, 0) }
        compose.runOnUiThread { presenter.presenter.rescheduleItem(updateItem(), daysAgo(9)) }
        compose.waitUntil(10_000) { updateItem().timestamp!!.seconds < daysAgo(8).seconds }
        menu("Menu help")
        compose.waitForIdle()
        // At nine days old the check is not yet due, so opening help leaves the time as it was.
        assertTrue(updateItem().timestamp!!.seconds < daysAgo(8).seconds)
        user.back()

        compose.runOnUiThread { presenter.presenter.rescheduleItem(updateItem(), daysAgo(11)) }
        compose.waitUntil(10_000) { updateItem().timestamp!!.seconds < daysAgo(10).seconds }
        menu("Menu help")
        // At eleven days old, opening help runs the check, which moves the item's time to within
        // the last day.
        compose.waitUntil(10_000) { updateItem().timestamp!!.seconds > daysAgo(1).seconds }
        // No update was found, so no alarm is set and no update prompt shows.
        assertNull(updateItem().alarmTime)
        assertTrue(!shows("Coach update label"))
    }

    @Test
    fun screensAreReportedToAnalytics() {
        user.startCourse("Mentor", "1 week", "Not yet")
        menu("Menu help")
        user.back()
        user.tapIcon("Part user profile")
        // The analytics calls are read back as log messages under the AppMetrica tag.
        val events = ShadowLog.getLogsForTag("AppMetrica").map { it.msg }
        assertTrue(events.toString(), "screen {id=screen_about}" in events && "screen {id=screen_profile}" in events)
    }
}
