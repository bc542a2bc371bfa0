package ru.mellerex.fat.burner.run

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import app.coach2.AppPresenter
import org.json.JSONObject
import ru.mellerex.fat.burner.presentation.AppActivity
import java.io.File

/** What a user does on the app's screens: reads texts, taps texts and icons, presses back, starts a course. */
class AppUser(private val compose: AndroidComposeTestRule<*, AppActivity>) {
    val presenter get() = ViewModelProvider(compose.activity)[AppPresenter::class.java]

    fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    fun tap(text: String) {
        val node = compose.onAllNodesWithText(text, substring = true)[0]
        // a node below the screen's end is pressed through its click action
        if (node.fetchSemanticsNode().boundsInRoot.isEmpty) node.performSemanticsAction(SemanticsActions.OnClick) else node.performClick()
        compose.mainClock.advanceTimeBy(2000)
    }

    fun tapIcon(description: String) {
        compose.onAllNodesWithContentDescription(description)[0].performClick()
        compose.mainClock.advanceTimeBy(2000)
    }

    /** The user's Actions of one type as the local Firestore store keeps them in the app's files. */
    fun storedActions(type: String): List<JSONObject> {
        val store = JSONObject(File(compose.activity.filesDir, "firestore.json").readText())
        val prefix = "users/${presenter.stateHolder.getUser()!!.uid}/actions/"
        return store.keys().asSequence().filter { it.startsWith(prefix) }.map { store.getJSONObject(it) }
            .filter { it.getString("type") == type }.toList()
    }

    fun back() {
        compose.runOnUiThread { @Suppress("DEPRECATION") compose.activity.onBackPressed() }
        compose.mainClock.advanceTimeBy(2000)
    }

    /** Welcome -> onboarding with the given choices -> the started course's dashboard. */
    fun startCourse(vararg choices: String) {
        compose.waitUntil(10_000) { shows("Coach onboard start") }
        tap("Coach onboard start")
        choices.forEach(::tap)
        tap("Coach onboard start course")
        compose.waitUntil(10_000) { shows("left to the finish") }
        tap("Continue label")
    }
}
