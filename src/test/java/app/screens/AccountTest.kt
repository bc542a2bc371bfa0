/*
 * Drives Google sign-in for guests and signed-out accounts by answering the sign-in activity
 * through Robolectric. It then checks the user held by the presenter's state holder and the JSON
 * stores the app keeps in its files folder. linkAnnAndSignOut leaves a linked account and a
 * signed-out app on the welcome screen. From there the other tests sign in again, start a new
 * guest or try to link the same account as another guest.
 */
package app.screens

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import ru.mellerex.fat.burner.run.AppTest

/** Google sign-in and sync, sign-out and reset from the profile and the welcome screen. */
class AccountTest : AppTest() {
    /**
     * A getter, so each read asks the state holder again and gives null once the user has signed
     * out.
     */
    private val signedIn get() = presenter.stateHolder.getUser()

    /**
     * Reads the stored document under the key "users/<uid>" in firestore.json; getJSONObject
     * throws if no such user was written.
     */
    private fun storedUser(uid: String) =
        JSONObject(File(compose.activity.filesDir, "firestore.json").readText()).getJSONObject("users/$uid")

    /** Hands back the sign-in screen the app started, as Android does: cancelled, or with the account. */
    private fun answerSignIn(resultCode: Int, account: String? = null) {
        // Takes the activity the app started for a result, so it must follow the sign-in tap, once
        // for each sign-in started.
        val signIn = shadowOf(compose.activity).nextStartedActivityForResult
        // With no account the result carries no data, which the app reports and shows as a
        // cancelled sign-in.
        val data = account?.let { Intent().putExtra("googleSignInAccount", bundleOf("idToken" to "token-$it", "displayName" to it)) }
        shadowOf(compose.activity).receiveResult(signIn.intent, resultCode, data)
        // Moves the test clock on so the result's handling and its dialog can appear before the
        // checks run.
        compose.mainClock.advanceTimeBy(2000)
    }

    /** A guest with a course links the account Ann from the profile, then signs out: the welcome screen. */
    private fun linkAnnAndSignOut(): String {
        user.startCourse("Mentor", "1 week", "Not yet")
        user.tapIcon("Part user profile")
        tap("Sign in google label")
        answerSignIn(Activity.RESULT_OK, "Ann")
        compose.waitUntil(10_000) { shows("Link success title") }
        tap("Close label")
        // Read before signing out, because signedIn is null afterwards.
        val uid = signedIn!!.uid
        tap("Sign out label")
        user.tapIcon("Sign out label")
        compose.waitUntil(10_000) { shows("Coach onboard start") }
        return uid
    }

    @Test
    fun aGuestsSignInComesBackCancelledAndAnAccountLinksTheGuestWithItsCourse() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val guest = signedIn!!
        user.tapIcon("Part user profile")
        tap("Sign in google label")
        answerSignIn(Activity.RESULT_CANCELED)
        assertTrue(shows("Sign in cancel title"))
        tap("Close label")

        tap("Sign in google label")
        answerSignIn(Activity.RESULT_OK, "Ann")
        compose.waitUntil(10_000) { shows("Link success title") }
        tap("Close label")
        compose.waitUntil(10_000) { shows("Ann") }
        // Linking keeps the guest's uid, so the course stored under it stays with the account.
        assertEquals(guest.uid, signedIn!!.uid)
        assertFalse(signedIn!!.isAnonymous)
        assertFalse(storedUser(guest.uid).isNull("course"))
        user.tapIcon("Part dashboard")
        assertTrue(shows("left to the finish"))
    }

    @Test
    fun anAccountSignedOutSignsInAgainFromTheWelcomeScreenAndGetsItsCourseBack() {
        val uid = linkAnnAndSignOut()
        // Every text contains the empty string, so this matches the first clickable node that has
        // no text at all, which here starts the sign-in.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true))[0].performClick()
        answerSignIn(Activity.RESULT_OK, "Ann")
        compose.waitUntil(10_000) { presenter.stateHolder.getProfile().course != null }
        assertEquals(uid, signedIn!!.uid)
        assertEquals("Ann", signedIn!!.name)
        user.tapIcon("Part dashboard")
        assertTrue(shows("left to the finish"))
    }

    @Test
    fun signOutLeavesANewGuestWithoutTheOldCourse() {
        val uid = linkAnnAndSignOut()
        assertNull(signedIn)
        tap("Coach onboard start")
        compose.waitUntil(10_000) { signedIn != null }
        assertNotEquals(uid, signedIn!!.uid)
        assertTrue(signedIn!!.isAnonymous)
        assertNull(presenter.stateHolder.getProfile().course)
        assertTrue(shows("Coach onboard start course"))
    }

    @Test
    fun aGuestSigningInWithAnAccountOfAnotherUserIsToldAndStaysAGuest() {
        linkAnnAndSignOut()
        user.startCourse("Mentor", "1 week", "Not yet")
        val guest = signedIn!!
        user.tapIcon("Part user profile")
        tap("Sign in google label")
        answerSignIn(Activity.RESULT_OK, "Ann")
        compose.waitUntil(10_000) { shows("Link fail title") }
        // The guest is compared as a whole, so a failed link must leave the signed-in user
        // unchanged.
        assertEquals(guest, signedIn)
        assertTrue(signedIn!!.isAnonymous)
    }

    @Test
    fun aSignInResultWithoutAnAccountIsReportedAndShownAsCancelled() {
        user.startCourse("Mentor", "1 week", "Not yet")
        user.tapIcon("Part user profile")
        tap("Sign in google label")
        answerSignIn(Activity.RESULT_OK)
        assertTrue(shows("Sign in cancel title"))
        // The missing account is logged under the Crashlytics tag, with the code in the
        // throwable's message.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { "12501" in it.throwable.message.orEmpty() })
    }

    @Test
    fun resetSignsTheGuestOutWithoutItsCourseAndShowsTheWelcomeScreen() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val uid = signedIn!!.uid
        user.tapIcon("Part user profile")
        tap("Settings system reset title")
        tap("Apply label")
        compose.waitUntil(10_000) { shows("Coach onboard start") }
        assertNull(signedIn)
        assertTrue(storedUser(uid).isNull("course"))
        // Reset also removes the guest's uid from the stored auth data.
        assertFalse(File(compose.activity.filesDir, "firebase-auth.json").readText().contains(uid))
    }
}
