/*
 * Checks that a fresh launch runs the App application class and, once the onboarding start button
 * has appeared, shows that button together with the welcome dialog's title.
 */
package ru.mellerex.fat.burner

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mellerex.fat.burner.run.AppTest

class AppStartTest : AppTest() {
    @Test
    fun newUserStartsOnTheWelcomeScreen() {
        assertEquals(App::class.java, compose.activity.application.javaClass)
        // The welcome screen can appear after launch, so this waits up to 10 s.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Coach onboard start").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Welcome dialog title").assertIsDisplayed()
        compose.onNodeWithText("Coach onboard start").assertIsDisplayed()
    }
}
