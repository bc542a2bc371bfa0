package ru.mellerex.fat.burner.domain.entities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The fat shares that tracker entries store, from their girths and skinfolds (metres, grams). */
class MeasuresTest {
    @Test
    fun theFatShareIsTheMeanOfTheFormulasThatHaveTheirMeasuresAndNeedsTheRequiredOnes() {
        val woman = Measures(
            weight = "65000", height = "1.65", age = 40, gender = -1,
            circNeck = "0.33", circWaist = "0.75", circButtocks = "1.0",
        )
        // Without wrist and forearm only the Navy formula counts: 29.43 %
        assertEquals("0.2943", woman.withFatPercentByGirths().fatPercentByGirths)
        // Without the age there is no share, and an earlier one is cleared
        assertNull(woman.copy(age = null, fatPercentByGirths = "0.3").withFatPercentByGirths().fatPercentByGirths)
        assertNull(woman.copy(circNeck = null).withFatPercentByGirths().fatPercentByGirths)
        // Blank text counts as not measured
        assertNull(woman.copy(circNeck = " ").withFatPercentByGirths().fatPercentByGirths)
        assertEquals("0.2943", woman.copy(circWrist = "").withFatPercentByGirths().fatPercentByGirths)

        val folds = Measures(age = 40, foldTriceps = "0.0254", foldAbdomen = "0.0254", foldSuprailiac = "0.0254", foldThigh = "0.0254")
        assertNull(folds.copy(foldThigh = null, fatPercentBySkinfolds = "0.3").withFatPercentBySkinfolds().fatPercentBySkinfolds)
        assertNull(folds.copy(age = null).withFatPercentBySkinfolds().fatPercentBySkinfolds)
        assertNull(folds.copy(foldThigh = "").withFatPercentBySkinfolds().fatPercentBySkinfolds)
        assertEquals(folds.withFatPercentBySkinfolds().fatPercentBySkinfolds, folds.copy(foldCalf = "").withFatPercentBySkinfolds().fatPercentBySkinfolds)
    }
}
