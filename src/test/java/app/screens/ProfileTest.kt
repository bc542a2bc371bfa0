/*
 * Tests the profile pages: entering base measures, girths and skinfolds through value dialogs, the
 * limits those dialogs keep, the mass unit and the app language. Each test opens the profile after
 * setting the system clock to 24-hour and starting a mentor course. Results are read from the
 * summary lines on the page or from the measures in the stored profile, and one test relaunches
 * the activity to see the values again.
 */
package app.screens

import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.run.AppTest

class ProfileTest : AppTest() {
    /**
     * The profile is read again on each use, so every assert sees the latest saved measures.
     */
    private val measures get() = user.presenter.stateHolder.getProfile().measures

    /** A guest on a 24-hour clock, whose new profile takes metric units, opens the profile. */
    private fun openTheProfile() {
        Settings.System.putString(compose.activity.contentResolver, Settings.System.TIME_12_24, "24")
        user.startCourse("Mentor", "1 week", "Not yet")
        user.tapIcon("Part user profile")
    }

    /** Scrolls the page to a text and taps it. */
    private fun tapOnPage(text: String) {
        // Only the first matching node is scrolled into view, and the tap that follows looks the
        // text up again.
        compose.onAllNodes(hasText(text))[0].performScrollTo()
        tap(text)
    }

    /** Opens the value dialog of a field, types into its inputs and applies. */
    private fun enter(field: String, vararg inputs: Pair<String, String>) {
        tapOnPage(field)
        inputs.forEach { (label, text) ->
            compose.onAllNodes(hasSetTextAction() and hasText(label))[0].performTextReplacement(text)
        }
        user.tapIcon("Apply label")
    }

    @Test
    fun baseMeasuresGirthsAndSkinfoldsAreSavedAndShownAgain() {
        openTheProfile()
        tap("Part user profile general")
        // Height is split into cm and mm inputs, and weight into kg and g. The summary shows both
        // parts of each.
        enter("Calc height hint", "Height cm label" to "180", "Height mm label" to "5")
        enter("Calc weight hint", "Weight kg label" to "80", "Weight gram label" to "500")
        enter("Calc age hint", "Calc age label" to "35")
        tapOnPage("Not set")
        tap("Male")
        enter("Calc hr rest hint", "Calc hr label" to "60")
        enter("Calc hr thr hint", "Calc hr label" to "150")
        user.back()
        // The general summary joins all six values in one line, so one shows call checks them all.
        assertTrue(shows("180 cm 5 mm, calc weight hint: 80 kg 500 g, calc age hint: 35 years, calc sex hint: male, " +
            "calc hr rest hint: 60 bpm, calc hr thr hint: 150 bpm"))

        tap("Part user profile girths")
        // The waist and chest dialogs reuse the height inputs' cm and mm labels.
        enter("Calc waist hint", "Height cm label" to "90")
        user.back()
        tap("Part user profile skinfolds")
        enter("Calc chest hint", "Height cm label" to "1", "Height mm label" to "2")
        user.back()
        assertTrue(shows("calc waist hint: 90 cm") && shows("calc chest hint: 1 cm 2 mm"))

        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitUntil(10_000) { shows("Last meal") }
            user.tapIcon("Part user profile")
            assertTrue(shows("calc weight hint: 80 kg 500 g") && shows("calc waist hint: 90 cm") && shows("1 cm 2 mm"))
        }
    }

    @Test
    fun theDialogsKeepValuesInTheirRangeAndAnEmptyWeightClearsIt() {
        openTheProfile()
        tap("Part user profile general")
        // Out-of-range inputs are clamped as stored: 300 cm height becomes 2.5, 400 kg weight
        // becomes 300000.0, and age 150 becomes 120. An empty rest rate is stored as 30.
        enter("Calc height hint", "Height cm label" to "300")
        enter("Calc weight hint", "Weight kg label" to "400")
        enter("Calc age hint", "Calc age label" to "150")
        enter("Calc hr rest hint", "Calc hr label" to "")
        assertEquals(2.5, measures.height!!.toDouble(), 0.0)
        assertEquals(300000.0, measures.weight!!.toDouble(), 0.0)
        assertEquals(120, measures.age)
        assertEquals(30, measures.restRate)

        // Clearing the weight removes it, whereas the cleared rest rate above was given a value.
        enter("Calc weight hint", "Weight kg label" to "")
        assertEquals(null, measures.weight)
    }

    @Test
    fun poundsShowTheWeightInPoundsInTheProfileAndTheWeightTracker() {
        openTheProfile()
        tap("Part user profile general")
        enter("Calc height hint", "Height cm label" to "180")
        enter("Calc weight hint", "Weight kg label" to "80")
        user.back()
        user.back()
        user.tapIcon("Part data")
        tap("Tracking weight title")
        user.tapIcon("Tracking add label")
        // A weight entry is added in the tracker so the unit change can be checked there as well.
        enter("Calc weight hint", "Weight kg label" to "80")
        tap("Add data label")
        compose.waitUntil(10_000) { shows("80 kg") }
        user.back()

        user.tapIcon("Part user profile")
        assertTrue(shows("calc height hint: 180 cm, calc weight hint: 80 kg"))
        tap("Settings units mass title")
        tap("Pounds")
        // 80 kg is shown as 176.4 lb, that is 80 × 2.2046 ≈ 176.37 rounded to one decimal.
        assertTrue(shows("calc height hint: 180 cm, calc weight hint: 176.4 lb"))
        user.back()
        tap("Tracking weight title")
        compose.waitUntil(10_000) { shows("176.4 lb") }
    }

    @Test
    fun theLanguageChoiceSetsTheAppLocale() {
        // The language is first chosen on the onboarding screen, before any course exists.
        compose.waitUntil(10_000) { shows("Coach onboard start") }
        tap("Settings system language auto")
        tap("Russian")
        assertEquals("ru", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        openTheProfile()
        tap("Settings system language title")
        tap("English")
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        tap("Settings system language title")
        tap("Settings system language auto")
        // The auto option empties the application locale list, so the system locale applies.
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
    }
}
