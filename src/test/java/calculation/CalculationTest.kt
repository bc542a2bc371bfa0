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
}
