package calculation

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CalculationTest {
    @Test
    fun bmiFromGramsAndMetres() {
        // 80 kg / (1.8 m)² = 24.691...
        assertEquals(BigDecimal("24.69"), calculateBmi(BigDecimal(80000), BigDecimal("1.80")))
        // 25 × 1.8² = 81 kg
        assertEquals(BigDecimal(81000), calculateWeightByBmi(25.0, 1.8))
    }

    @Test
    fun bodyFatFromGirthsOfAManAndAWoman() {
        val man = calculateFatPercentByGirths(
            35, 1, BigDecimal("1.80"), BigDecimal(80000),
            BigDecimal("0.40"), BigDecimal("0.90"), BigDecimal("1.00"), null, null, null, null,
        )
        // Navy: 495 / (1.0324 - 0.19077 log10(90 - 40) + 0.15456 log10(180)) - 450 = 18.37
        assertEquals(18.37, man[1], 0.01)
        // No wrist, so no Bailey
        assertEquals(0.0, man[2], 0.0)
        // YMCA: 176.37 lb, lean 1.082 × 176.37 + 94.42 - 4.15 × 35.43 in = 138.20 lb, fat 21.64 %
        assertEquals(21.64, man[3], 0.01)
        assertEquals(20.0, man[0], 0.01)

        val woman = calculateFatPercentByGirths(
            28, 0, BigDecimal("1.65"), BigDecimal(60000),
            BigDecimal("0.32"), BigDecimal("0.70"), BigDecimal("0.95"),
            BigDecimal("0.15"), BigDecimal("0.24"), BigDecimal("0.55"), BigDecimal("0.35"),
        )
        // Navy: 495 / (1.29579 - 0.35004 log10(70 + 95 - 32) + 0.221 log10(165)) - 450 = 24.86
        assertEquals(24.86, woman[1], 0.01)
        // Bailey, 30 or younger: (95 + 0.8 × 55 - 2 × 35 - 15) cm / 2.54 = 21.26
        assertEquals(21.26, woman[2], 0.01)
        assertEquals(25.80, woman[3], 0.01)
    }

    @Test
    fun idealWeightsFollowTheFrameAndTheSex() {
        // A man of 180 cm and 35 with a broad wrist (over 17 cm): Creff (180 - 100 + 3.5) × 0.9 × 1.1 kg
        val man = calculatePerfectWeight(BigDecimal("1.80"), BigDecimal("0.18"), 35, 1)
        assertEquals(BigDecimal(82665), man[0])
        // Devine 50 + 2.3 × (180 / 2.54 - 60), Lorentz 180 - 100 - 30 / 4
        assertEquals(BigDecimal(74992), man[1])
        assertEquals(BigDecimal(72500), man[5])
        // A slender woman (wrist under 15 cm) of 165 cm and 28: Creff (165 - 100 + 2.8) × 0.9 × 0.9, then
        // Devine, Robinson, Miller and Hamwi on 4.96 inches over 5 feet, Lorentz 165 - 100 - 15 / 2
        assertEquals(
            listOf(54918, 56909, 57433, 59846, 56413, 57500).map(::BigDecimal),
            calculatePerfectWeight(BigDecimal("1.65"), BigDecimal("0.14"), 28, 0),
        )
    }

    @Test
    fun bodyFatFromSkinfoldsTakesTheFormulasWhoseFoldsAreGiven() {
        fun mm(value: Int) = BigDecimal(value).movePointLeft(3)
        val man = calculateFatPercentBySkinfolds(
            35, 1, mm(12), mm(25), mm(15), mm(20), mm(6), mm(14), mm(12), mm(16), mm(10),
        )
        // Jackson-Pollock 4 and 7 folds, Durnin-Womersley for 30 to 39 (1.1422 - 0.0544 log10 49), Yuhasz
        assertEquals(listOf(17.42, 18.28, 17.21, 21.31, 12.88), man.map { Math.round(it * 100) / 100.0 })

        val woman = calculateFatPercentBySkinfolds(19, 0, mm(12), mm(25), mm(15), mm(20), null, null, null, null, null)
        assertEquals(listOf(21.10, 21.10, 0.0, 0.0, 0.0), woman.map { Math.round(it * 100) / 100.0 })
        // With biceps and subscapular, Durnin-Womersley for a woman of 17 to 19: 1.1549 - 0.0678 log10 49
        val withDurnin = calculateFatPercentBySkinfolds(19, 0, mm(12), mm(25), mm(15), mm(20), mm(6), null, null, mm(16), null)
        assertEquals(25.82, withDurnin[3], 0.01)
        assertEquals(23.46, withDurnin[0], 0.01)
    }
}
