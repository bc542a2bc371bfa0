package app.screens

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.billing.checkPremium
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.mellerex.fat.burner.domain.entities.BmiParams
import ru.mellerex.fat.burner.domain.entities.HeartRateParams
import ru.mellerex.fat.burner.domain.entities.WaterNormParams
import ru.mellerex.fat.burner.run.AppTest

class CalculatorsTest : AppTest() {
    private val measures get() = user.presenter.stateHolder.getProfile().measures

    private fun openCalculator(title: String) {
        user.tapIcon("Part calc group")
        tap(title)
    }

    /**
     * Opens a field's input dialog, switches its units when [units] names the (shown, chosen) labels,
     * types [parts] into its inputs (the last ones on the screen) and applies.
     */
    private fun enter(field: String, vararg parts: String, units: Pair<String, String>? = null) {
        compose.onAllNodes(hasText(field))[0].performScrollTo().performClick()
        compose.mainClock.advanceTimeBy(1000)
        units?.let { (shown, chosen) -> tap(shown); tap(chosen) }
        val inputs = compose.onAllNodes(hasSetTextAction())
        val count = inputs.fetchSemanticsNodes().size
        parts.forEachIndexed { i, text -> inputs[count - parts.size + i].performTextReplacement(text) }
        user.tapIcon("Apply label")
    }

    private fun chooseMale() {
        compose.onAllNodes(hasText("Not set"))[0].performScrollTo().performClick()
        tap("Male")
    }

    private fun stored(calcId: String) = user.storedActions(calcId)

    /**
     * Each calculator (title, calcId, typing of its inputs) gives its own result, with the expected texts, from the
     * typed and pre-filled inputs into the journal; its demo shows a demo report and journals nothing.
     */
    private fun computeEach(vararg calculators: Pair<Triple<String, String, () -> Unit>, List<String>>) {
        for ((calculator, expected) in calculators) {
            val (title, calcId, type) = calculator
            openCalculator(title)
            type()
            tap("Calc calculate")
            expected.forEach { assertTrue("$title: $it", shows(it)) }
            assertEquals(1, stored(calcId).size)
            user.back()
            tap("Calc demo")
            assertTrue(shows("$title: demo report"))
            assertEquals(1, stored(calcId).size)
            user.back()
            user.back()
        }
    }

    @After
    fun dropTestPurchases() = BillingClient.testPurchases.clear()

    @Test
    fun aGuestGetsTheBmiOfTypedHeightAndWeightInTheJournalAndTheMeasuresInTheProfile() {
        user.startCourse("Mentor", "1 week", "Not yet")
        openCalculator("Calc imt title")
        // Feet, inches and tenths (the profile's units here): 5 ft 11 in = 1.8034 m
        enter("Calc height hint", "5", "11", "")
        // Pounds and tenths: 176 lb = 79832 g
        enter("Calc weight hint", "176", "")
        tap("Calc calculate")
        // 79.832 kg / 1.8034² m² = 24.55
        assertTrue(shows("Your BMI is 24.6"))
        assertTrue(shows("Normal weight"))
        assertEquals(1.8034, measures.height!!.toDouble(), 1e-6)
        assertEquals(79832.0, measures.weight!!.toDouble(), 1.0)

        user.back()
        enter("Calc weight hint", "220", "")
        tap("Calc calculate")
        // 99.790 kg / 1.8034² m² = 30.68
        assertTrue(shows("Your BMI is 30.7"))
        assertTrue(shows("Obesity class 1"))
        assertEquals(
            listOf(24.55, 30.68),
            stored("calc_bmi").map { it.getJSONObject("params").getDouble("value") }.sorted()
        )
    }

    @Test
    fun missingOrImpossibleInputsShowTheInvalidDataDialogAndComputeNothing() {
        user.startCourse("Mentor", "1 week", "Not yet")
        openCalculator("Calc imt title")
        enter("Calc height hint", "5", "11", "")
        tap("Calc calculate")
        assertTrue(shows("Calc report not valid data title"))
        tap("I see label")
        assertFalse(shows("Calc report not valid data title") || shows("Your BMI"))

        // The Navy formula takes no waist under the neck
        user.presenter.stateHolder.setMeasures(
            measures.copy(weight = "80000", age = 35, gender = 1, circNeck = "0.4", circWaist = "0.35", circButtocks = "1")
        )
        user.back()
        openCalculator("Calc fat body title")
        tap("Calc calculate")
        assertTrue(shows("Calc report not valid data title"))
        assertTrue(stored("calc_bmi").isEmpty() && stored("calc_fat_body").isEmpty())
    }

    /** Each free calculator: its own result from the typed inputs, in the journal, and its demo report. */
    @Test
    fun eachFreeCalculatorComputesFromTypedInputsAndShowsItsDemo() {
        user.startCourse("Mentor", "1 week", "Not yet")
        computeEach(
            Triple("Calc imt title", "calc_bmi", {
                enter("Calc height hint", "180", "0", units = "Feet and inches" to "Centimeters")
                enter("Calc weight hint", "80", "0", units = "Pounds" to "Kilograms")
            }) to listOf("Your BMI is 24.7", "Normal weight"),
            // Creff: (180 - 100 + 35 / 10) × 0.9 for a normal frame (wrist 15 to 17 cm)
            Triple("Calc ideal weight title", "calc_ideal_weight", {
                enter("Calc wrist hint", "17", "0")
                enter("Calc age hint", "35")
                chooseMale()
            }) to listOf("Ideal weight 75 kg 150 g", "normal bones"),
            // Navy 18.4 % and YMCA 21.6 % (CalculationTest), mean 20 %
            Triple("Calc fat body title", "calc_fat_body", {
                enter("Calc neck hint", "40", "0")
                enter("Calc waist hint", "90", "0")
                enter("Calc buttocks hint", "100", "0")
            }) to listOf("Your body fat is 20%", "Navy method: 18.4%"),
            // Jackson-Pollock, 4 folds of 72 mm at 35: 0.29288 × 72 - 0.0005 × 72² + 0.15845 × 35 - 5.76377
            Triple("Calc fat caliper title", "calc_fat_caliper", {
                enter("Calc triceps hint", "1", "2")
                enter("Calc abdomen hint", "2", "5")
                enter("Calc suprailiac hint", "1", "5")
                enter("Calc thigh hint", "2", "0")
            }) to listOf("Your body fat is 18%", "Trunk and arms: 18.3%"),
            // (10 × 100 + 10 × 50 + 60 × 15) ml × 0.75 = 1800 ml in US fluid ounces
            Triple("Calc water title", "calc_water", {}) to listOf("Your water norm is 60.9 oz"),
        )
    }

    @Test
    fun thePremiumCalculatorsAskForPremiumUntilATestPurchaseThenCompute() {
        user.startCourse("Mentor", "1 week", "Not yet")
        val titles = listOf("Calc ideal female title", "Calc ideal male title", "Calc cpfc title", "Calc heart rate title")
        for (title in titles) {
            openCalculator(title)
            assertTrue(title, shows("Premium feature dialog title"))
            assertFalse(shows("Calc calculate"))
            user.back()
        }

        BillingClient.testPurchases += BillingClient.SkuType.SUBS to Purchase(
            """{"productId":"premium_month","purchaseState":0,"purchaseToken":"calc","purchaseTime":1}""", ""
        )
        // as the app checks its purchases on start
        runBlocking { checkPremium(user.presenter.scheduleManager) }

        computeEach(
            // Waist 90 cm over its norm of 0.4 × 180 cm scores 0.75, buttocks within the norm 1; mean of 7
            Triple("Calc ideal female title", "calc_ideal_female", {
                enter("Calc height hint", "180", "0", units = "Feet and inches" to "Centimeters")
                enter("Calc waist hint", "90", "0")
                enter("Calc buttocks hint", "100", "0")
            }) to listOf("Your proportions score is 25%"),
            // Wrist 17 cm: ideal waist 6.5 × 0.17 × 0.7 m (score 0.841), buttocks × 0.85 (0.939); mean of 8
            Triple("Calc ideal male title", "calc_ideal_male", {
                enter("Calc wrist hint", "17", "0")
            }) to listOf("Your proportions score is 22%"),
            // The mean of five energy formulas for a man of 180 cm and 35 years, × 1.2 for low activity
            Triple("Calc cpfc title", "calc_cpfc", {
                enter("Calc weight hint", "80", "0", units = "Pounds" to "Kilograms")
                enter("Calc age hint", "35")
                chooseMale()
            }) to listOf("Your daily need is 2082 kcal"),
            // Mean of Wallace, Tanaka, HRmax, Favouratskiy and 220 - age for a man of 35
            Triple("Calc heart rate title", "calc_heart_rate", {}) to listOf("Your maximum heart rate is 184 bpm"),
        )
    }

    @Test
    fun theShareButtonSendsTheReportText() {
        user.startCourse("Mentor", "1 week", "Not yet")
        openCalculator("Calc imt title")
        enter("Calc height hint", "5", "11", "")
        enter("Calc weight hint", "176", "")
        tap("Calc calculate")
        tap("Share")
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("BMI 24.6 for weight 176 lb and height 5 ft 11 in"))
    }

    @Test
    fun bmiCategoriesChangeAtTheirThresholds() {
        // At 1 m the weight in kilograms is the BMI
        fun category(grams: Int) = BmiReport(user.presenter, BmiParams("1", "$grams"))().result!!.report
        assertTrue(category(15990).contains(": Severe underweight ("))
        assertTrue(category(18490).contains(": Underweight ("))
        assertTrue(category(18500).contains(": Normal weight ("))
        assertTrue(category(39990).contains(": Obesity class 2 ("))
        assertTrue(category(40000).contains(": Obesity class 3 ("))
    }

    @Test
    fun theWaterNormFallsByWeightTiersAndItsAddsAreCapped() {
        fun litres(params: WaterNormParams) = WaterNormCalculation(user.presenter, params)().value
        // Weights under 3 kg count as 3 kg: 3 × 100 ml × 0.75
        assertEquals(0.225, litres(WaterNormParams("1000")))
        // (10 × 100 + 5 × 50) ml × 0.75
        assertEquals(0.937, litres(WaterNormParams("15000")))
        // 1800 ml for 80 kg, × 1.1 for medium activity
        assertEquals(1.98, litres(WaterNormParams("80000", activityType = 1)))
        // High activity and every option would add 122 %; at most 110 % is added
        assertEquals(3.78, litres(WaterNormParams("80000", 2, true, true, true, true, true, true)))
    }

    @Test
    fun theMaximumHeartRateFollowsTheSexAndThresholdZonesTheThresholdRate() {
        fun report(gender: Int, type: Int = 0, threshold: Int? = null) =
            HeartRateReportBuilder(user.presenter, HeartRateParams(35, gender, type, thrRate = threshold))()
        // Wallace 184.9, Tanaka 182.75, 183.5, 181.8 and 185 for a man; 183.3 and 177.85 by the first two for a woman
        assertEquals(184.0, report(1).value)
        assertEquals(182.0, report(-1).value)
        // Karvonen from the resting rate 75 when none is given: 75 + 0.5 × (184 - 75) ...
        assertTrue(report(1).result!!.report.contains("Karvonen zones: 130 - 139, 140 - 150,"))
        assertTrue(
            report(1, 1, 160).result!!.report
                .contains("Threshold zones: 112 - 135, 136 - 141, 142 - 149, 150 - 157, 158 - 162, 163 - 169, 170")
        )
    }
}
