/*
 * Pins the profile's unit conversions to fixed values, and checks that reminder times are rounded
 * to five-minute marks.
 */
package app.coach

import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class UnitsTest {
    @Test
    fun convertsImperialAndMetricInputsOfTheProfile() {
        assertEquals(BigDecimal(2500), gramsFromKgAndGrams(2, 500))
        assertEquals(6350.293, stonesPoundsToGrams(1, 0).toDouble(), 0.001)
        assertEquals(1.8034, feetInchesToMeters(BigDecimal(5), BigDecimal(11)).toDouble(), 1e-9)
        assertEquals(2.2, BigDecimal(1000).gramsToPoundsOneDecimal(), 0.0)
        assertEquals(2, BigDecimal(2500).wholeKilograms())
        // Hundredths and millimetres are cut off, not rounded: 1.239 gives 123 and 1.7055 gives
        // 1705.
        assertEquals(123, BigDecimal("1.239").toHundredths())
        assertEquals(1705, BigDecimal("1.7055").metersToMillimeters())
    }

    @Test
    fun roundsReminderTimesUpToTheNextFiveMinuteMark() {
        // Rounding always goes forward: 610 s plus 5 ns becomes 900 s, and 600 s, which is already
        // on a mark, also becomes 900 s.
        assertEquals(Timestamp(900, 0), Timestamp(610, 5).nextFiveMinuteMark())
        assertEquals(Timestamp(900, 0), Timestamp(600, 0).nextFiveMinuteMark())
    }
}
