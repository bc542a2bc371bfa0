/*
 * Turns stored measurements into localized display strings for weight, height, water volume and
 * elapsed time. Each formatter picks a string resource pattern from the units code and from which
 * parts of the value are nonzero. Weight, height and water inputs become BigDecimal first, with a
 * null weight or height counting as zero. The caller's NumberFormat is used when given, otherwise
 * a default one. Weight, height and liter-and-milliliter results are an empty string when every
 * part is zero, and formatWeight hands both imperial unit codes to formatStonesAndPounds.
 */
package app.timeutil

import android.content.Context
import android.content.ContextWrapper
import app.coach.gramsToPounds
import app.coach.inchesRemainder
import app.coach.metersToInches
import app.coach.millimetersRemainder
import app.coach.poundsRemainder
import app.coach.toHundredths
import app.coach.wholeKilograms
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import ru.mellerex.fat.burner.R

/**
 * When no format is passed, the default one is capped at one fraction digit, and that
 * maximumFractionDigits is also the scale handed to the pound conversions, so the caller's format
 * controls both rounding and display.
 */
fun formatStonesAndPounds(context: ContextWrapper, decimal: BigDecimal, numberFormat: NumberFormat?, poundsOnly: Boolean): String {
    val format = numberFormat ?: NumberFormat.getInstance()
    if (numberFormat == null) format.maximumFractionDigits = 1
    val lbs = decimal.gramsToPounds(2)
    // 14 pounds make one stone
    var stones = Math.floor(lbs / 14).toInt()
    // In poundsOnly mode the whole weight is shown in pounds and stones is never used; otherwise
    // poundsRemainder supplies the pound part shown beside the stones.
    val fractionalPounds = if (poundsOnly) decimal.gramsToPounds(format.maximumFractionDigits) else decimal.poundsRemainder(format.maximumFractionDigits)
    var result = ""
    if (poundsOnly) {
        if (fractionalPounds > 0.0) {
            result = context.getString(R.string.weight_pattern_pounds, format.format(fractionalPounds))
        }
    } else {
        if (stones > 0 && fractionalPounds > 0.0) {
            result = context.getString(R.string.weight_pattern_stones_and_pounds, format.format(stones), format.format(fractionalPounds))
        } else if (stones > 0) {
            result = context.getString(R.string.weight_pattern_stones, format.format(stones))
        } else if (fractionalPounds > 0.0) {
            result = context.getString(R.string.weight_pattern_pounds, format.format(fractionalPounds))
        }
    }
    return result
}

/**
 * A units value of 1 gives feet and inches, and any other value gives centimeters and millimeters.
 * A non-BigDecimal cm is parsed from its toString, so text that is not a number makes the
 * BigDecimal constructor throw NumberFormatException.
 */
fun formatHeight(context: ContextWrapper, units: Int, cm: Any?, numberFormat: NumberFormat?): String {
    val decimal = if (cm == null) BigDecimal(0.0) else {
        if (cm is BigDecimal) cm else {
            BigDecimal(cm.toString())
        }
    }
    var result = ""
    if (units == 1) {
        val format = numberFormat ?: NumberFormat.getInstance().apply {
            maximumFractionDigits = 1
        }
        val inches = decimal.metersToInches(2)
        // 12 inches make one foot
        val foots = Math.floor(inches / 12).toInt()
        val fractionalInches = decimal.inchesRemainder(format.maximumFractionDigits)
        if (foots > 0 && fractionalInches > 0.0) {
            result = context.getString(R.string.height_pattern_foots_and_inches, format.format(foots), format.format(fractionalInches))
        } else if (foots > 0) {
            result = context.getString(R.string.height_pattern_foots, format.format(foots))
        } else if (fractionalInches > 0.0) {
            result = context.getString(R.string.height_pattern_inches, format.format(fractionalInches))
        }
    } else {
        val format = numberFormat ?: NumberFormat.getInstance()
        val centimters = decimal.toHundredths()
        val milimeters = decimal.millimetersRemainder()
        if (centimters > 0 && milimeters > 0) {
            result = context.getString(R.string.height_pattern_cm_and_mm, format.format(centimters), format.format(milimeters))
        } else if (centimters > 0) {
            result = context.getString(R.string.height_pattern_cm, format.format(centimters))
        } else if (milimeters > 0) {
            result = context.getString(R.string.height_pattern_mm, format.format(milimeters))
        }
    }
    return result
}

/**
 * Units 1 shows stones and pounds, units 2 shows pounds only, and any other value shows kilograms
 * and grams.
 */
fun formatWeight(context: ContextWrapper, units: Int, grams: Any?, numberFormat: NumberFormat?): String {
    val decimal = if (grams == null) BigDecimal(0.0) else {
        if (grams is BigDecimal) grams else {
            BigDecimal(grams.toString())
        }
    }
    return when(units) {
        1 -> {
            formatStonesAndPounds(context, decimal, numberFormat, false)
        }
        2 -> {
            formatStonesAndPounds(context, decimal, numberFormat, true)
        }
        else -> {
            val format = numberFormat ?: NumberFormat.getInstance()
            val kilograms = decimal.wholeKilograms()
            // The gram part is what is left after whole thousands, so 72450 grams leaves 450.
            // toInt drops any fraction of a gram, so 0.6 g counts as zero and yields an empty
            // string.
            val remainingGrams = decimal.remainder(BigDecimal(1000))
            val fractionalGrams = remainingGrams.toInt()
            if (kilograms > 0 && fractionalGrams > 0) {
                context.getString(R.string.weight_pattern_kg_and_gram, format.format(kilograms), format.format(fractionalGrams))
            } else if (kilograms > 0) {
                context.getString(R.string.weight_pattern_kg, format.format(kilograms))
            } else if (fractionalGrams > 0) {
                context.getString(R.string.weight_pattern_gram, format.format(fractionalGrams))
            } else ""
        }
    }
}

/**
 * The label is lowercased in the default locale, so a label "Weight" with "70 kg" gives "weight:
 * 70 kg".
 */
fun prefixLabel(labelResId: Int, label: String, context: ContextWrapper): String {
    val value = context.resources.getString(labelResId).lowercase(Locale.getDefault())
    return "$value: $label"
}

fun labelFromArray(context: ContextWrapper, label_res: Int, array_res: Int, index: Int): String {
    val value = context.resources.getString(label_res).lowercase(Locale.getDefault())
    // index must lie inside the string array, or the lookup throws ArrayIndexOutOfBoundsException.
    val selected = context.resources.getStringArray(array_res)[index].lowercase(Locale.getDefault())
    return "$value: $selected"
}

fun formatCoachTime(
    context: Context,
    rawSeconds: Long,
    late: Boolean = false,
    includeSeconds: Boolean = false
): String {
    // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds. When hours is zero the minute
    // patterns are used, and minutes never exceeds 59 there.
    val hours = (rawSeconds / 3600).toInt()
    val minutes = ((rawSeconds % 3600) / 60).toInt()
    val seconds = rawSeconds % 60

    return if (includeSeconds) {
        val (resHm, resM) = if (late) {
            R.string.coach_time_late_hms to R.string.coach_time_late_ms
        } else {
            R.string.coach_time_now_hms to R.string.coach_time_now_ms
        }

        if (hours > 0) context.getString(resHm, hours, minutes, seconds)
        else context.getString(resM, minutes, seconds)
    } else {
        val (resHm, resM) = if (late) {
            R.string.coach_time_late_hm to R.string.coach_time_late_m
        } else {
            R.string.coach_time_now_hm to R.string.coach_time_now_m
        }

        if (hours > 0) context.getString(resHm, hours, minutes)
        else context.getString(resM, minutes)
    }
}

fun formatWaterVolume(context: ContextWrapper, units: Int, water: Number, numberFormat: NumberFormat?, decimalMode: Boolean): String {
    // A BigDecimal is used as it is, and any other Number is parsed from its toString.
    val decimal = water as? BigDecimal ?: BigDecimal(water.toString())
    var result = ""
    if (units == 1) {
        val format = numberFormat ?: NumberFormat.getInstance().apply {
            maximumFractionDigits = 1
        }
        // liters to US fluid ounces
        val ounces = decimal.multiply(BigDecimal(33.814), MathContext(10, RoundingMode.HALF_UP)).divide(BigDecimal(1), format.maximumFractionDigits, RoundingMode.HALF_UP).toDouble()
        if (ounces > 0.0) {
            result = context.getString(R.string.water_volume_pattern_oz, format.format(ounces))
        }
    } else {
        val format = numberFormat ?: NumberFormat.getInstance()
        // Decimal mode always fills the liter pattern, so zero gives a formatted "0" instead of an
        // empty string.
        if (decimalMode) {
            result = context.getString(R.string.water_volume_pattern_l, format.format(decimal.toDouble()))
        } else {
            val liters = decimal.toInt()
            // MathContext(0) means unlimited precision, so the product is exact and toInt cuts off
            // the fraction. For 1.25 L that is 1250 minus 1000, which leaves 250 ml.
            val mls = decimal.multiply(BigDecimal(1000), MathContext(0, RoundingMode.FLOOR)).toInt() - liters * 1000
            if (liters > 0 && mls > 0) {
                result = context.getString(R.string.water_volume_pattern_l_and_ml, format.format(liters), format.format(mls))
            } else if (liters > 0) {
                result = context.getString(R.string.water_volume_pattern_l, format.format(liters))
            } else if (mls > 0) {
                result = context.getString(R.string.water_volume_pattern_ml, format.format(mls))
            }
        }
    }
    return result
}
