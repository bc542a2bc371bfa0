/*
 * Renders two composables on their own, without the activity, and checks that the label text and
 * the icon description are both displayed.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.mellerex.fat.burner.run.AppProcess
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesScreenTest {
    /**
     * Order 0 makes AppProcess the outer rule, so it is set up before the compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val process = AppProcess()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun screensShowTheirTextsAndIconsFromResources() {
        compose.setContent {
            Column {
                NoDataContent()
                addButtonContent()
            }
        }
        compose.onNodeWithText("No data label").assertIsDisplayed()
        compose.onNodeWithContentDescription("Tracking add label").assertIsDisplayed()
    }
}
