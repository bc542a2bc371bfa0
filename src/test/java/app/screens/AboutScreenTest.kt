package app.screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.run.AppProcess

/** The About screen, written in compiled Compose form, drawn through the app's overflow menu. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun overflowMenuOpensTheAboutScreen() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Coach onboard start").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Coach onboard start").performClick()
        compose.onNodeWithText("Coach onboard start course").performClick()
        compose.onNodeWithText("Continue label").performClick()
        compose.onAllNodesWithContentDescription("Details label")[0].performClick()
        compose.onNodeWithText("Menu help").performClick()

        compose.onNodeWithText("Part about").assertIsDisplayed()
        compose.onNodeWithText("About app text").assertIsDisplayed()
        compose.onNodeWithText("Contact links site").assertIsDisplayed()
        compose.onNodeWithText("version 7.187.223").assertExists()
    }
}
