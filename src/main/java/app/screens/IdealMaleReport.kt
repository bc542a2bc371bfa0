/*
 * Rates a man's circumferences against ideal values scaled from one base figure. Eight
 * measurements are read into a list whose positions match the label ids and the coefficient
 * tables. The base comes from weight over height when reportType is 1 and from wrist size
 * otherwise. Each part gets a ±0.003 band around its ideal, a rating from its relative distance to
 * that band, and a report line. The mean rating × 100 is the score, stored with the report in the
 * same IdealMaleParams, which is returned.
 */
package app.screens

import kotlin.ranges.coerceIn as clamp
import calculation.isCorrectDecimalString as isPresent
import app.coach2.AppPresenter
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import app.timeutil.prefixLabel
import java.math.BigDecimal
import java.math.RoundingMode
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.IdealMaleParams

class IdealMaleReport(private val presenter: AppPresenter, private val idealMaleParams: IdealMaleParams): () -> IdealMaleParams {
    override fun invoke(): IdealMaleParams = with(presenter.profileController) {
        // Positions here, in bodyTypes and in both coefficient tables must stay aligned, since
        // every later loop pairs them by index; missing values stay null.
        val results = with(idealMaleParams) {
            arrayOfNulls<BigDecimal>(8).apply {
                set(0, circNeck?.toBigDecimal())
                set(1, circShoulderMax?.toBigDecimal())
                set(2, circForearmMax?.toBigDecimal())
                set(3, circChestMax?.toBigDecimal())
                set(4, circWaist?.toBigDecimal())
                set(5, circButtocks?.toBigDecimal())
                set(6, circHipTop?.toBigDecimal())
                set(7, circShin?.toBigDecimal())
            }.toList()
        }
        val bodyTypes = intArrayOf(
            R.string.calc_neck_hint,
            R.string.calc_shoulder_max_hint,
            R.string.calc_forearm_max_hint,
            R.string.calc_chest_max_hint,
            R.string.calc_waist_hint,
            R.string.calc_buttocks_hint,
            R.string.calc_hip_top_hint,
            R.string.calc_shin_hint
        )
        val mainParams = ArrayList<String>().apply {
            // Any positive reportType lists height and weight, otherwise the wrist is listed; the
            // !! throws if the needed field is null.
            if (idealMaleParams.reportType > 0) {
                add(prefixLabel(R.string.calc_height_hint, formatHeight(context, points, idealMaleParams.height!!, integerFormat), context))
                add(prefixLabel(R.string.calc_weight_hint, formatWeight(context, massUnits2, idealMaleParams.weight!!, integerFormat), context))
            } else {
                add(prefixLabel(R.string.calc_wrist_hint, formatHeight(context, points, idealMaleParams.circWrist!!, integerFormat), context))
            }

            for (i in bodyTypes.indices) {
                if (results[i].isPresent()) {
                    add(prefixLabel(bodyTypes[i], formatHeight(context, points, results[i]!!, integerFormat), context))
                }
            }
        }

        val idealWeightPlusIdealHeightOfMan: String
        // Only reportType 1 takes this branch; any other value, including 2, uses the wrist, so
        // circWrist must then be set.
        val idealMeasurements = if (idealMaleParams.reportType == 1) {
            val mostRectRatio = doubleArrayOf(
                0.925,
                0.963,
                0.998,
                1.034,
                1.069,
                1.105,
                1.143,
                1.179,
                1.219,
                1.255
            )
            // Clamping keeps the quotient within 400–1,000,000 (1000 ÷ 2.5 up to 300000 ÷ 0.3),
            // and the result keeps the clamped weight's scale.
            val weightByHeight = BigDecimal(idealMaleParams.weight!!).clamp(
                BigDecimal(1000.0),
                BigDecimal(300000.0)
            ).divide(BigDecimal(idealMaleParams.height!!).clamp(
                BigDecimal(0.3),
                BigDecimal(2.5)
            ), RoundingMode.HALF_EVEN)
            // Shown divided by 1000, so 70000 over 1.75 gives 40000, shown as 40.
            idealWeightPlusIdealHeightOfMan = context.getString(R.string.calc_ideal_male_report_wdr, integerFormat.format(weightByHeight.toDouble() / 1000))
            weightByHeight.toDouble().let {
                val lThrWeightByHeight = doubleArrayOf(34000.0, 36000.0, 39000.0, 42000.0, 44000.0, 47000.0, 50000.0, 53000.0, 57000.0, 60000.0)
                // Piecewise-linear lookup that gives 1.255 from 60000 up and 0.925 at 34000 or
                // below. For 40000 the loop stops at i = 3, giving 0.998 + 1000 × 0.036 ÷ 3000 =
                // 1.010. That base times eight per-part coefficients gives the ideal
                // circumferences.
                if (it >= lThrWeightByHeight[9]) {
                    mostRectRatio[9]
                } else if (it > lThrWeightByHeight[0]) {
                    // linear interpolation between the two nearest thresholds
                    var i = 0
                    // The loop ends because this branch only runs below the last threshold, and i
                    // ≥ 1 because the value exceeds the first.
                    while (lThrWeightByHeight[i] < it) i++
                    mostRectRatio[i-1] + (it-lThrWeightByHeight[i-1]) *
                            (mostRectRatio[i]-mostRectRatio[i-1]) /
                            (lThrWeightByHeight[i]-lThrWeightByHeight[i-1])
                } else {
                    mostRectRatio[0]
                }
            }.let { BigDecimal(it) }.let { evalModel ->
                doubleArrayOf(0.38, 0.36, 0.3, 1.0, 0.75, 0.9, 0.54, 0.36).mapIndexed { i, coef ->
                    evalModel * BigDecimal(coef)
                }.toTypedArray()
            }
        } else {
            idealWeightPlusIdealHeightOfMan = context.getString(R.string.calc_ideal_male_report_mc, formatHeight(context, points, BigDecimal(idealMaleParams.circWrist!!), integerFormat))
            // The wrist is clamped to 0.05–0.5, multiplied by 6.5, then scaled per part; for
            // example, a 0.18 wrist gives 1.17 and an ideal neck of 0.37 × 1.17 ≈ 0.433.
            BigDecimal(idealMaleParams.circWrist!!).clamp(BigDecimal(0.05), BigDecimal(0.5)).let {
                BigDecimal(6.5) * it
            }.let { evalModel ->
                doubleArrayOf(0.37, 0.36, 0.29, 1.0, 0.7, 0.85, 0.53, 0.34).mapIndexed { i, coef ->
                    evalModel * BigDecimal(coef)
                }.toTypedArray()
            }
        }
        // Each limit is the ideal plus or minus 0.003, and a measurement inside the band rates
        // exactly 1.
        val minLimits = idealMeasurements.mapIndexed { i, value ->
            value - BigDecimal(0.003)
        }.toTypedArray()
        val maxLimits = idealMeasurements.mapIndexed { i, value ->
            value + BigDecimal(0.003)
        }.toTypedArray()

        val ratios = Array(idealMeasurements.size) { BigDecimal.ZERO }.apply {
            for (i in indices) {
                // The rating is 1 minus the gap to the nearest band edge divided by that edge; an
                // upper edge of 0.4359 and a measurement of 0.48 give 1 − 0.0441 ÷ 0.4359 ≈ 0.899.
                // Above twice the upper edge the rating turns negative.
                this[i] = if (results[i].isPresent()) {
                    val x = results[i]!!
                    when {
                        x > maxLimits[i] -> {
                            BigDecimal(1.0).subtract((x - maxLimits[i]).divide(maxLimits[i], RoundingMode.HALF_EVEN))
                        }
                        x < minLimits[i] -> {
                            (minLimits[i] - x).run {
                                BigDecimal(1.0).subtract(divide(minLimits[i], RoundingMode.HALF_EVEN))
                            }
                        }
                        else ->
                            BigDecimal(1.0)
                    }
                } else {
                    // A missing part rates 0, which pulls the score down instead of being skipped.
                    BigDecimal(0.0)
                }
            }
        }
        // The mean of all eight ratings as a percentage, reaching 100 only when every part is
        // present and within its band.
        val score = ratios.average() * 100

        val params = idealMaleParams.run {
            Array(idealMeasurements.size) { "" }.apply {
                for (i in indices) {
                    this[i] = context.getString(R.string.calc_ideal_male_report_param,
                        context.getString(bodyTypes[i]),
                        formatHeight(context, points, minLimits[i], integerFormat),
                        formatHeight(context, points, maxLimits[i], integerFormat),
                        // current measurement with its deviation from the ideal range
                        if (results[i].isPresent()) {
                            formatHeight(context, points, results[i]!!, integerFormat).let { biseps ->
                                context.resources.getStringArray(R.array.calc_ideal_male_report_param_current_variants)[
                                        when {
                                            // Picks the variant index in the resource array: 0 in
                                            // band, 1 above, 2 below. The next when supplies the
                                            // matching excess, or an empty string when in band.
                                            results[i]!! > maxLimits[i] -> 1
                                            results[i]!! < minLimits[i] -> 2
                                            else -> 0
                                        }
                                ].format(
                                    when {
                                        results[i]!! > maxLimits[i] -> formatHeight(context, points, results[i]!!-maxLimits[i], integerFormat)
                                        results[i]!! < minLimits[i] -> formatHeight(context, points, minLimits[i]-results[i]!!, integerFormat)
                                        else -> ""
                                    },
                                    integerFormat.format(BigDecimal(100).run {
                                        // Deviation is 100 × (1 − rating), so the 0.899 rating
                                        // above gives about 10.1 before integerFormat.
                                        multiply(BigDecimal(1.0).subtract(ratios[i]))
                                    })
                                ).let {
                                    context.getString(R.string.calc_ideal_male_report_param_current, biseps, it)
                                }
                            }
                        } else {
                            ""
                        }
                    )
                }
            }
        }

        // mainParams joins with joinToString's default ", " separator and the per-part lines join
        // with none; the score also becomes the numeric value.
        idealMaleParams.result = CalcResult(
            context.getString(R.string.calc_ideal_male_title), // title
            context.getString(R.string.calc_ideal_male_resume, integerFormat.format(score)), // resume
            context.getString(
                R.string.calc_ideal_male_report,
                mainParams.joinToString { it },
                integerFormat.format(score),
                idealWeightPlusIdealHeightOfMan,
                params.joinToString("")
            ), // full
            "calc_ideal_male"
        )
        idealMaleParams.value = score
        idealMaleParams
    }

    /**
     * Never empty here, since ratios always has eight non-null entries; the empty branch avoids
     * dividing by zero.
     */
    private fun Array<out BigDecimal?>.average() = map { it!!.toDouble() }.toDoubleArray().run {
        if (isNotEmpty()) {
            sum() / size
        } else {
            0.0
        }
    }

}
