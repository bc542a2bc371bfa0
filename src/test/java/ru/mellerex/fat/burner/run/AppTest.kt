package ru.mellerex.fat.burner.run

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mellerex.fat.burner.presentation.AppActivity

/** A test of the running app: its process, the launcher activity under Compose's test rule, and a user of it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<AppActivity>()

    protected val user = AppUser(compose)
    protected val presenter get() = user.presenter
    protected fun shows(text: String) = user.shows(text)
    protected fun tap(text: String) = user.tap(text)
}
