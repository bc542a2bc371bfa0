/*
 * Builds a text report rating how closely a woman's body measurements match height-based norms,
 * then stores it on the supplied params object. Seven optional circumferences are checked against
 * ranges made by multiplying the clamped height by fixed lower and upper fractions. Each
 * measurement gets a score, and the scores are averaged into a percentage. Three further ratios
 * are computed only when all their inputs are set; otherwise a message lists the missing
 * measurements. All text comes from string resources through the presenter's profile controller,
 * and the result and percentage are written back onto the params before they are returned.
 */
package app.screens

import kotlin.ranges.coerceIn as clamp
import calculation.isCorrectDecimalString as isSet
import app.coach2.AppPresenter
import app.hints.addHint
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import app.timeutil.prefixLabel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.IdealFemaleParams

/**
 * Used as a function object: each call recomputes everything from the current params and
 * overwrites their result and value.
 */
class IdealFemaleReportCalc(private val presenter: AppPresenter, private val idealParams: IdealFemaleParams) : () -> CalcParams {

    override fun invoke(): CalcParams {
        val controller = presenter.profileController
        val result: CalcResult
        // Height must be non-null here; it is clamped to 0.3..2.5 for all norm and ratio maths,
        // while the summary line below shows the unclamped input.
        val height = BigDecimal(idealParams.height!!).clamp(BigDecimal(0.3), BigDecimal(2.5))

        // The order is fixed, and paramsIds, mins and maxs must follow the same order index for
        // index; an unset circumference stays null.
        val params = arrayOf(idealParams.circNeck?.let { BigDecimal(it) },
            idealParams.circShoulderTop?.let { BigDecimal(it) },
            idealParams.circChestMax?.let { BigDecimal(it) },
            idealParams.circWaist?.let { BigDecimal(it) },
            idealParams.circButtocks?.let { BigDecimal(it) },
            idealParams.circHipTop?.let { BigDecimal(it) },
            idealParams.circShin?.let { BigDecimal(it) },
        )
        val paramsIds = intArrayOf(
            R.string.calc_neck_hint,
            R.string.calc_shoulder_top_hint,
            R.string.calc_chest_max_hint,
            R.string.calc_waist_hint,
            R.string.calc_buttocks_hint,
            R.string.calc_hip_top_hint,
            R.string.calc_shin_hint
        )
        val heights = mutableListOf<String>()
        // Height is always listed first, then each set circumference, then weight if present; the
        // list is later joined into one summary line.
        heights += prefixLabel(R.string.calc_height_hint, formatHeight(controller.context, controller.points, idealParams.height!!, controller.integerFormat), controller.context)
        for (i in params.indices) {
            // Entries that fail isSet are skipped, so the non-null assertion below only sees set
            // values.
            if (!params[i].isSet())
                continue
            heights +=
                prefixLabel(paramsIds[i], formatHeight(controller.context, controller.points, params[i]!!, controller.integerFormat), controller.context)
        }
        if (idealParams.weight.isSet()) {
            heights +=
                prefixLabel(R.string.calc_weight_hint, formatWeight(controller.context, controller.massUnits2, idealParams.weight!!, controller.integerFormat), controller.context)
        }
        // Fractions of height that give each norm range, in params order; with height 1.7 the
        // waist range (index 3) is 0.595 to 0.68.
        val mins = doubleArrayOf(0.18, 0.18, 0.5, 0.35, 0.52, 0.32, 0.21)
        val maxs = doubleArrayOf(0.2, 0.2, 0.55, 0.4, 0.6, 0.36, 0.23)

        // Нижняя граница нормы
        val minNorm = Array(mins.size) { BigDecimal.ZERO }
        for (i in mins.indices) {
            minNorm[i] = height * BigDecimal(mins[i])
        }

        // Верхняя граница нормы
        val maxNorm = Array(maxs.size) { BigDecimal.ZERO }
        for (i in maxs.indices) {
            maxNorm[i] = height * BigDecimal(maxs[i])
        }

        // Степень соответствия норме: 1 — в пределах нормы, меньше — пропорционально отклонению
        val values = Array(paramsIds.size) { BigDecimal.ZERO }
        // An unset measurement scores 0; otherwise the relative distance outside the range is
        // subtracted from 1. Example: waist 0.748 against a max of 0.68 gives 0.068 / 0.68 = 0.1,
        // so the score is 0.9. A value more than double the upper bound pushes the score below
        // zero.
        for (i in paramsIds.indices) {
            values[i] = if (!params[i].isSet())
                BigDecimal(0.0)
            else BigDecimal(1.0) - when {
                // divide with only a rounding mode keeps the dividend's scale, and that scale is
                // long because the norms are built from double-based BigDecimals.
                params[i]!! > maxNorm[i] -> (params[i]!! - maxNorm[i]).divide(maxNorm[i], RoundingMode.HALF_EVEN)
                params[i]!! < minNorm[i] -> (minNorm[i] - params[i]!!).divide(minNorm[i], RoundingMode.HALF_EVEN)
                else -> BigDecimal(0.0)
            }
        }
        // Missing measurements count as 0 in the average, so leaving fields empty lowers the
        // overall percentage; all seven within range gives 100.
        val result2 = 100.0 * (values.sumOf { it.toDouble() } / paramsIds.size)
        val results = Array(paramsIds.size) { "" }
        for (i in results.indices) {
            // Each row shows the norm range. A set value also shows its current size and a variant
            // picked by position: 0 within range, 1 above, 2 below. It then shows the distance
            // outside the range and the deviation 100 × (1 − score), for example 10 for a score of
            // 0.9.
            results[i] = controller.context.getString(
                R.string.calc_ideal_female_report_param,
                controller.context.getString(paramsIds[i]),
                formatHeight(controller.context, controller.points, minNorm[i], controller.integerFormat),
                formatHeight(controller.context, controller.points, maxNorm[i], controller.integerFormat),
                if (!params[i].isSet())
                    ""
                else
                    controller.context.getString(
                        R.string.calc_ideal_female_report_param_current,
                        formatHeight(controller.context, controller.points, params[i]!!, controller.integerFormat),
                        controller.context.resources.getStringArray(R.array.calc_ideal_female_report_param_current_variants)[when {
                            params[i]!! > maxNorm[i] -> 1
                            params[i]!! < minNorm[i] -> 2
                            else -> 0
                        }].format(
                            when {
                                params[i]!! > maxNorm[i] -> formatHeight(controller.context, controller.points, params[i]!! - maxNorm[i], controller.integerFormat)
                                params[i]!! < minNorm[i] -> formatHeight(controller.context, controller.points, minNorm[i] - params[i]!!, controller.integerFormat)
                                else -> ""
                            },
                            controller.integerFormat.format(BigDecimal(100) * (BigDecimal(1.0) - values[i]))
                        )
                    )
            )
        }


        // Needs all four inputs; the ratio is the hip-top circumference divided by the sum of the
        // neck, shoulder-top and shin circumferences.
        val paramData = if (idealParams.circNeck.isSet() && idealParams.circShoulderTop.isSet() && idealParams.circHipTop.isSet() && idealParams.circShin.isSet()) {
            val sf = BigDecimal(idealParams.circHipTop!!) / (BigDecimal(idealParams.circNeck!!) + BigDecimal(idealParams.circShoulderTop!!) + BigDecimal(idealParams.circShin!!))
            controller.context.getString(R.string.calc_ideal_female_report_calc, controller.decimalFormat.format(sf))
        } else {
            // Otherwise each missing input adds its hint label, and the labels are comma-joined
            // and lowercased into the no-data message.
            val sl = mutableListOf<String>()
            if (!idealParams.circNeck.isSet())
                addHint(controller, R.string.calc_neck_hint, sl)
            if (!idealParams.circShoulderTop.isSet())
                addHint(controller, R.string.calc_shoulder_top_hint, sl)
            if (!idealParams.circHipTop.isSet())
                addHint(controller, R.string.calc_hip_top_hint, sl)
            if (!idealParams.circShin.isSet())
                addHint(controller, R.string.calc_shin_hint, sl)
            controller.context.getString(R.string.calc_ideal_female_report_nodata, sl.joinToString().lowercase(Locale.getDefault()))
        }

        val volData = if (idealParams.circChestMax.isSet() && idealParams.circWaist.isSet() && idealParams.circHipTop.isSet() && idealParams.circShin.isSet()) {
            // The denominator is twice the shin minus the hip top; the chest-minus-waist
            // difference is divided by it.
            val denominator = BigDecimal(2) * BigDecimal(idealParams.circShin!!) - BigDecimal(idealParams.circHipTop!!)
            val vf = (BigDecimal(idealParams.circChestMax!!) - BigDecimal(idealParams.circWaist!!)).divide(
                if (denominator.compareTo(BigDecimal(0)) == 0) BigDecimal(0.1) else denominator,
                RoundingMode.HALF_EVEN
            )
            controller.context.getString(R.string.calc_ideal_female_report_calc, controller.decimalFormat.format(vf))
        } else {
            // Same no-data handling as above, listing only the inputs this ratio uses.
            val sl = mutableListOf<String>()
            if (!idealParams.circChestMax.isSet())
                addHint(controller, R.string.calc_chest_max_hint, sl)
            if (!idealParams.circWaist.isSet())
                addHint(controller, R.string.calc_waist_hint, sl)
            if (!idealParams.circHipTop.isSet())
                addHint(controller, R.string.calc_hip_top_hint, sl)
            if (!idealParams.circShin.isSet())
                addHint(controller, R.string.calc_shin_hint, sl)
            controller.context.getString(R.string.calc_ideal_female_report_nodata, sl.joinToString().lowercase(Locale.getDefault()))
        }


        val wfrData = if (idealParams.weight.isSet() && idealParams.circChestMax.isSet() && idealParams.circWaist.isSet() && idealParams.circButtocks.isSet()) {
            // The score is 100000 × chest × buttocks × clamped height, divided by waist squared
            // times weight.
            val wfr = (BigDecimal(100000) * (BigDecimal(idealParams.circChestMax!!) * BigDecimal(idealParams.circButtocks!!) * height)) /
                    (BigDecimal(idealParams.circWaist!!) * BigDecimal(idealParams.circWaist!!) * BigDecimal(idealParams.weight!!))
            val s = controller.context.resources.getStringArray(R.array.calc_ideal_female_report_sexy_variants)
            // Thresholds are checked from high to low and map the score to indices 0..9 of the
            // variant array; 3.2 passes the 3 threshold and gives index 3, and anything at or
            // below 2 gives 0.
            val i = when {
                wfr.toFloat() > 7 -> 9
                wfr.toFloat() > 6 -> 8
                wfr.toFloat() > 5 -> 7
                wfr.toFloat() > 4.5 -> 6
                wfr.toFloat() > 4 -> 5
                wfr.toFloat() > 3.5 -> 4
                wfr.toFloat() > 3 -> 3
                wfr.toFloat() > 2.5 -> 2
                wfr.toFloat() > 2 -> 1
                else -> 0
            }
            controller.context.getString(R.string.calc_ideal_female_report_calc, s[i])
        } else {
            // Lists whichever of the four inputs needed for this score are missing, with weight
            // checked last.
            val sl = mutableListOf<String>()
            if (!idealParams.circChestMax.isSet())
                addHint(controller, R.string.calc_chest_max_hint, sl)
            if (!idealParams.circWaist.isSet())
                addHint(controller, R.string.calc_waist_hint, sl)
            if (!idealParams.circButtocks.isSet())
                addHint(controller, R.string.calc_buttocks_hint, sl)
            if (!idealParams.weight.isSet())
                addHint(controller, R.string.calc_weight_hint, sl)
            controller.context.getString(R.string.calc_ideal_female_report_nodata, sl.joinToString().lowercase(Locale.getDefault()))
        }

        // The rounded average is formatted once and shared by the full report and the short
        // resume.
        val s1 = controller.integerFormat.format(result2)

        // Per-measurement rows are concatenated with no separator, unlike the comma-joined summary
        // line.
        val report = controller.context.getString(
            R.string.calc_ideal_female_report,
            heights.joinToString(),
            s1,
            formatHeight(controller.context, controller.points, height, controller.integerFormat),
            results.joinToString(""),
            paramData, volData, wfrData
        )

        // Title, a resume containing the percentage, the full report and a fixed string tag make
        // up the result.
        result = CalcResult(
            controller.context.getString(R.string.calc_ideal_female_title),
            controller.context.getString(R.string.calc_ideal_female_resume, s1),
            report,
            "calc_ideal_female"
        )


        // Results are stored on the input object itself, and that same object is returned.
        idealParams.result = result
        idealParams.value = result2

        return idealParams
    }
}
