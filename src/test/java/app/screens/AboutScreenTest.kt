/*
 * Walks a new user through onboarding to the first screen with the overflow menu, opens its help
 * item and checks that the About screen shows its title, text, contact link and version line.
 */
package app.screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import ru.mellerex.fat.burner.run.AppTest

/** The About screen, written in compiled Compose form, drawn through the app's overflow menu. */
class AboutScreenTest : AppTest() {
    @Test
    fun overflowMenuOpensTheAboutScreen() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Coach onboard start").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Coach onboard start").performClick()
        compose.onNodeWithText("Coach onboard start course").performClick()
        compose.onNodeWithText("Continue label").performClick()
        // More than one node has this description, so the first is taken as the overflow menu.
        compose.onAllNodesWithContentDescription("Details label")[0].performClick()
        compose.onNodeWithText("Menu help").performClick()

        compose.onNodeWithText("Part about").assertIsDisplayed()
        compose.onNodeWithText("About app text").assertIsDisplayed()
        compose.onNodeWithText("Contact links site").assertIsDisplayed()
        // assertExists only needs the node to be in the tree, so the version line passes even when
        // it lies below the visible area.
        compose.onNodeWithText("version 7.187.223").assertExists()
    }
}
