/*
 * Helpers for time and body measurements: Timestamp rounding and stepping, and BigDecimal
 * conversions between grams or meters and stones, pounds, feet and inches. Each remainder helper
 * first converts the whole value, then keeps what is left after whole larger units.
 */
package app.coach

import com.google.firebase.Timestamp

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * 1.234 becomes 123.4, and toInt keeps 123.
 */
fun BigDecimal.toHundredths(): Int = multiply(BigDecimal(100), MathContext(0, RoundingMode.FLOOR)).toInt()


/**
 * Moves the time forward to the next five-minute mark and drops the nanoseconds.
 * A time already on a mark still moves to the following one.
 */
fun Timestamp.nextFiveMinuteMark(): Timestamp {
    val epochSecond = seconds
    val fiveMinutes = 300L
    // At 1000 s the result is 1000 − 100 + 300 = 1200; at 900 s it is also 1200.
    return Timestamp(epochSecond - epochSecond % fiveMinutes + fiveMinutes, 0)
}

/**
 * Adds [duration] seconds at least once, and again while the result is still before now.
 */
fun Timestamp.advanceUntilAfterNow(duration: Long): Timestamp {
    val now = Timestamp.now()
    var epochSeconds = seconds
    do {
        // Starting at 100 s with duration 60 and now at 250 s gives 160, 220, 280. For a start in
        // the past, the loop ends only with a positive duration.
        epochSeconds += duration
    } while (epochSeconds < now.seconds)
    return Timestamp(epochSeconds, nanoseconds)
}

/**
 * 2 kg and 300 g give 2300; toInt drops any fraction of either argument.
 */
fun gramsFromKgAndGrams(kg: Number, grams: Number): BigDecimal = BigDecimal(kg.toInt() * 1000 + grams.toInt())

/**
 * 1 st 2 lb is 16 lb × 453.592374 ≈ 7257.478 g, rounded to 10 significant digits.
 */
fun stonesPoundsToGrams(stones: Number, pounds: Number): BigDecimal =
    BigDecimal(stones.toInt() * 14.0 + pounds.toDouble()).multiply(BigDecimal(453.592374), MathContext(10, RoundingMode.HALF_UP))

/**
 * 175 cm and 4 mm become 1754 mm, then 1.754000 m at scale 6.
 */
fun centimetersMillimetersToMeters(centimeters: BigDecimal, millimeters: BigDecimal): BigDecimal =
    BigDecimal(centimeters.toInt() * 10 + millimeters.toInt()).divide(BigDecimal(1000), 6, RoundingMode.HALF_UP)

/**
 * 5 ft 10 in is 70 in × 0.0254 = 1.778 m.
 */
fun feetInchesToMeters(feet: BigDecimal, inches: BigDecimal): BigDecimal =
    BigDecimal(feet.toInt() * 12.0 + inches.toDouble()).multiply(BigDecimal(0.0254), MathContext(10, RoundingMode.HALF_UP))

fun BigDecimal.metersToInches(scale: Int): Double =
    this.divide(BigDecimal(0.0254), scale, RoundingMode.HALF_UP).toDouble()

/**
 * The toString step turns the Double back into a decimal; 70 inches leave 10 after whole feet.
 */
fun BigDecimal.inchesRemainder(scale: Int): Double =
    BigDecimal(this.metersToInches(scale).toString()).remainder(BigDecimal(12)).toDouble()

/**
 * 2300 g gives 2; FLOOR discards the leftover grams.
 */
fun BigDecimal.wholeKilograms(): Int = this.divide(BigDecimal(1000), 0, RoundingMode.FLOOR).toInt()

/**
 * Number of whole intervals of this many minutes that fit into [reportingInterval] seconds.
 */
fun Int.wholeIntervals(reportingInterval: Long): Int =
    reportingInterval.toBigDecimal()
        .divide(BigDecimal(this * 60), 0, RoundingMode.FLOOR)
        .toInt()

fun BigDecimal.metersToMillimeters(): Int =
    multiply(BigDecimal(1000), MathContext(0, RoundingMode.HALF_UP)).toInt()

/**
 * 1.754 m gives 1754 mm, which leaves 4 after whole centimeters.
 */
fun BigDecimal.millimetersRemainder(): Int =
    BigDecimal.valueOf(this.metersToMillimeters().toLong()).remainder(BigDecimal(10)).toInt()

fun BigDecimal.gramsToPounds(scale: Int): Double =
    this.divide(BigDecimal(453.592374), scale, RoundingMode.HALF_UP).toDouble()

fun BigDecimal.gramsToPoundsOneDecimal(): Double = gramsToPounds(1)

/**
 * 16 lb leave 2 after whole stones.
 */
fun BigDecimal.poundsRemainder(scale: Int): Double =
    BigDecimal(this.gramsToPounds(scale).toString()).remainder(BigDecimal(14)).toDouble()

/**
 * 5.minutesToSeconds(2) is 5 × 120 = 600.
 */
fun Int.minutesToSeconds(multiplier: Int): Long =
    toBigDecimal().multiply(BigDecimal(multiplier * 60), MathContext(0, RoundingMode.HALF_UP)).toLong()
