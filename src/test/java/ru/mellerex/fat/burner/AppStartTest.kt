package ru.mellerex.fat.burner

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.run.AppProcess

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun newUserStartsOnTheWelcomeScreen() {
        assertEquals(App::class.java, compose.activity.application.javaClass)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Coach onboard start").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Welcome dialog title").assertIsDisplayed()
        compose.onNodeWithText("Coach onboard start").assertIsDisplayed()
    }
}
