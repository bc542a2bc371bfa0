/*
 * Turns the skinfolds, weight, age and gender held in a FatCaliperParams into a localized body fat
 * report. invoke() asks calculateFatPercentBySkinfolds for an array of figures. It formats them
 * through the presenter's profileController (context, units and number formats) and writes a
 * CalcResult and the average back onto the same params object, which it returns. Everything runs
 * in one pass, in this order: the input summary, the regional figures, fat and remaining mass, the
 * category bands, and the recommended target.
 */
package app.screens

import calculation.calculateFatPercentBySkinfolds
import calculation.isCorrectDecimalString as hasValue
import app.coach2.AppPresenter
import app.coach2.sortDirectionToIndex
import app.coach2.genderToCode
import app.hints.addHint
import app.billing.CurrencyFormatter as ProfileController
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import app.timeutil.labelFromArray
import app.timeutil.prefixLabel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.FatCaliperParams

/**
 * Report builder for [FatCaliperParams] screen
 */
class FatCaliperReportBuilder(
    private val builder: AppPresenter,
    private val params: FatCaliperParams
) : () -> CalcParams {

    override fun invoke(): CalcParams {

        val formatProfile = builder.profileController

        // A null age or weight throws here or at the weight steps below. Triceps, abdomen,
        // suprailiac and thigh are also required, through !! further down. The other five folds
        // may be null.
        val age = params.age!!
        val sex = genderToCode(params.gender)

        // isMan is true only when sortDirectionToIndex returns more than 1. It selects the
        // threshold and target sets below, and the same index picks the sex label in the summary.
        val isMan = sortDirectionToIndex(params.gender) > 1

        // foldResIds and folds are parallel lists: index i in both refers to the same fold. A new
        // fold must be added to both at the same position, or its label will be attached to the
        // wrong value.
        val foldResIds: IntArray = intArrayOf(
            R.string.calc_triceps_hint,
            R.string.calc_abdomen_hint,
            R.string.calc_suprailiac_hint,
            R.string.calc_thigh_hint,
            R.string.calc_biceps_hint,
            R.string.calc_chest_hint,
            R.string.calc_axilla_hint,
            R.string.calc_subscapular_hint,
            R.string.calc_calf_hint
        )

        val folds = listOf(
            params.foldTriceps?.toBigDecimal(),
            params.foldAbdomen?.toBigDecimal(),
            params.foldSuprailiac?.toBigDecimal(),
            params.foldThigh?.toBigDecimal(),
            params.foldBiceps?.toBigDecimal(),
            params.foldChest?.toBigDecimal(),
            params.foldAxilla?.toBigDecimal(),
            params.foldSubscapular?.toBigDecimal(),
            params.foldCalf?.toBigDecimal()
        )

        // The summary always starts with weight, age and sex, followed only by the folds that pass
        // hasValue. joinToString() later joins it with its default comma separator.
        val isomorphicResValues: MutableList<String> = arrayListOf()
        isomorphicResValues.add(
            prefixLabel(
                R.string.calc_weight_hint,
                formatWeight(formatProfile.context,
                    units = formatProfile.massUnits2,
                    grams = params.weight!!,
                    numberFormat = formatProfile.integerFormat
                ),
                formatProfile.context
            )
        )

        isomorphicResValues.add(
            prefixLabel(
                R.string.calc_age_hint,
                formatProfile.context.resources.getQuantityString(
                    R.plurals.years_plurals, age, age
                ),
                formatProfile.context
            )
        )

        isomorphicResValues.add(
            labelFromArray(
                context = formatProfile.context,
                label_res = R.string.calc_sex_hint,
                array_res = R.array.sex_input_labels,
                index = sortDirectionToIndex(params.gender),
            )
        )

        for (i in foldResIds.indices) {
            if (folds[i].hasValue()) {
                val value = formatHeight(formatProfile.context,
                    units = formatProfile.points,
                    cm = folds[i]!!,
                    numberFormat = formatProfile.integerFormat
                )
                val label: String =
                    prefixLabel(foldResIds[i], value, formatProfile.context)
                isomorphicResValues.add(label)
            }
        }

        // The required folds throw here if null, while the optional ones go in as null; axilla
        // feeds scapula and subscapular feeds subscapula. The code reads the result by index: 0 is
        // the average, 1 bfTrunkArms, 2 bfSpine, 3 bfArms, 4 bfLegs.
        val calcParams = calculateFatPercentBySkinfolds(
            years = age,
            sex = sex,
            triceps = params.foldTriceps!!.toBigDecimal(),
            abdomen = params.foldAbdomen!!.toBigDecimal(),
            suprailiac = params.foldSuprailiac!!.toBigDecimal(),
            thigh = params.foldThigh!!.toBigDecimal(),
            biceps = params.foldBiceps?.toBigDecimal(),
            chest = params.foldChest?.toBigDecimal(),
            scapula = params.foldAxilla?.toBigDecimal(),
            subscapula = params.foldSubscapular?.toBigDecimal(),
            calf = params.foldCalf?.toBigDecimal()
        )
        val averageBf = calcParams[0]
        val bfTrunkArms = formatProfile.context.getString(
            R.string.calc_fat_caliper_report_calc,
            formatProfile.decimalFormat.format(calcParams[1].toDouble())
        )

        // A zero at index 2 counts as no result. The optional folds that are missing (chest,
        // axilla, subscapular) are named in a nodata message, lowercased with the default locale.
        // If all three folds are present, the zero itself is printed.
        val missingHints = mutableListOf<String>()
        val bfSpine = if (calcParams[2] == 0.toDouble()) {
            if (!params.foldChest.hasValue()) {
                addHint(formatProfile, R.string.calc_chest_hint, missingHints)
            }
            if (!params.foldAxilla.hasValue()) {
                addHint(formatProfile, R.string.calc_axilla_hint, missingHints)
            }
            if (!params.foldSubscapular.hasValue()) {
                addHint(formatProfile, R.string.calc_subscapular_hint, missingHints)
            }
            if (missingHints.size > 0) {
                formatProfile.context.getString(
                    R.string.calc_fat_caliper_report_nodata,
                    missingHints.joinToString().lowercase(Locale.getDefault())
                )
            } else formatProfile.context.getString(
                R.string.calc_fat_caliper_report_calc,
                formatProfile.decimalFormat.format(calcParams[2])
            )
        } else formatProfile.context.getString(
            R.string.calc_fat_caliper_report_calc,
            formatProfile.decimalFormat.format(calcParams[2])
        )

        // The hint list is shared by the regional blocks, so it must be cleared before each one,
        // or the previous block's missing folds would leak into this message. Arms check biceps
        // and subscapular; legs check calf and subscapular.
        missingHints.clear()
        val bfArms = if (calcParams[3] == 0.toDouble()) {
            if (!params.foldBiceps.hasValue()) {
                addHint(formatProfile, R.string.calc_biceps_hint, missingHints)
            }
            if (!params.foldSubscapular.hasValue()) {
                addHint(formatProfile, R.string.calc_subscapular_hint, missingHints)
            }
            if (missingHints.size > 0) {
                formatProfile.context.getString(
                    R.string.calc_fat_caliper_report_nodata,
                    missingHints.joinToString().lowercase(Locale.getDefault())
                )
            } else formatProfile.context.getString(
                R.string.calc_fat_caliper_report_calc,
                formatProfile.decimalFormat.format(calcParams[3])
            )
        } else formatProfile.context.getString(
            R.string.calc_fat_caliper_report_calc,
            formatProfile.decimalFormat.format(calcParams[3])
        )

        missingHints.clear()
        val bfLegs = if (calcParams[4] == 0.toDouble()) {
            if (!params.foldCalf.hasValue()) {
                addHint(formatProfile, R.string.calc_calf_hint, missingHints)
            }
            if (!params.foldSubscapular.hasValue()) {
                addHint(formatProfile, R.string.calc_subscapular_hint, missingHints)
            }
            if (missingHints.size > 0) {
                formatProfile.context.getString(
                    R.string.calc_fat_caliper_report_nodata,
                    missingHints.joinToString().lowercase(Locale.getDefault())
                )
            } else formatProfile.context.getString(
                R.string.calc_fat_caliper_report_calc,
                formatProfile.decimalFormat.format(calcParams[4])
            )
        } else formatProfile.context.getString(
            R.string.calc_fat_caliper_report_calc,
            formatProfile.decimalFormat.format(calcParams[4])
        )

        // Fat mass is weight × averageBf / 100, in the same grams as weight, rounded HALF_EVEN at
        // the product's scale. For example, 80000 g at 20.0 gives 16000 g, which leaves 64000 g
        // for muscleWeight.
        val fatGramsWeight = params.weight!!.toBigDecimal()
            .multiply(BigDecimal(averageBf))
            .divide(BigDecimal(100), RoundingMode.HALF_EVEN)
        val muscleWeight = params.weight!!.toBigDecimal().subtract(fatGramsWeight)

        // Body fat category thresholds, %
        val levels = if (isMan) intArrayOf(2, 6, 14, 18, 26)
        else intArrayOf(10, 14, 21, 25, 32)

        // With five thresholds, the loop adds four bounded band lines using labels[1] to
        // labels[4]. The closing step then adds one open-ended line for labels.last().
        val athleteProjection = mutableListOf<String>()
        val labels = formatProfile.context.resources.getStringArray(R.array.calc_fat_caliper_labels)

        // currentIndex starts at the last label, meaning above every threshold. It drops to the
        // first i whose threshold exceeds averageBf. For example, with thresholds 2, 6, 14, 18,
        // 26, an average of 15 gives 3, while 30 keeps the last label.
        var currentIndex = labels.indices.last
        var bottomRange = levels[0]

        for (i in levels.indices) {
            if (currentIndex == labels.indices.last) {
                if (averageBf < levels[i]) {
                    currentIndex = i
                }
            }
            // Band i spans levels[i-1] to levels[i]. Its upper weight is reduced by 1 so that
            // adjacent bands do not print the same bound.
            if (i > 0) {
                athleteProjection.add(
                    formatProfile.context.getString(
                        R.string.calc_fat_caliper_report_cat,
                        labels[i],
                        levels[i - 1],
                        levels[i],
                        formatWeight(formatProfile.context,
                            units = formatProfile.massUnits2,
                            grams = ProfileController.removeDiscount(muscleWeight, levels[i - 1]),
                            numberFormat = formatProfile.integerFormat
                        ),
                        formatWeight(formatProfile.context,
                            units = formatProfile.massUnits2,
                            grams = ProfileController.removeDiscount(muscleWeight, levels[i])
                                .subtract(1.toBigDecimal()),
                            numberFormat = formatProfile.integerFormat
                        )
                    )
                )
            }
            // After the loop, bottomRange holds the last threshold (26 or 32), which is the lower
            // bound of the open-ended final line.
            bottomRange = levels[i]
        }
        athleteProjection.add(
            formatProfile.context.getString(
                R.string.calc_fat_caliper_report_cat_end,
                labels.last(),
                bottomRange,
                formatWeight(formatProfile.context,
                    units = formatProfile.massUnits2,
                    grams = ProfileController.removeDiscount(muscleWeight, bottomRange),
                    numberFormat = formatProfile.integerFormat
                )
            )
        )

        val fatCategory = labels[currentIndex]
        // Recommended body fat range, %
        val recommendedRange = if (isMan) intArrayOf(11, 16)
        else intArrayOf(17, 22)

        // The target line appears whenever averageBf is above the lower recommended bound, even
        // inside the range: with isMan true, 15 exceeds 11. Otherwise an empty string is passed to
        // the report.
        val recommendedFinishWeight = if (averageBf > recommendedRange[0]) {
            formatProfile.context.getString(
                R.string.calc_fat_caliper_report_target,
                recommendedRange[0],
                recommendedRange[1],
                formatWeight(formatProfile.context,
                    units = formatProfile.massUnits2,
                    grams = ProfileController.removeDiscount(muscleWeight, recommendedRange[0]),
                    numberFormat = formatProfile.integerFormat
                ),
                formatWeight(formatProfile.context,
                    units = formatProfile.massUnits2,
                    grams = ProfileController.removeDiscount(muscleWeight, recommendedRange[1])
                        .subtract(1.toBigDecimal()),
                    numberFormat = formatProfile.integerFormat
                )
            )
        } else ""

        val averageBfText = formatProfile.integerFormat.format(averageBf)

        with(formatProfile.context) {
            // The report format receives eleven arguments in a fixed order, with bfSpine after
            // bfLegs, so that order must match the resource placeholders. The fourth CalcResult
            // argument is the fixed key calc_fat_caliper.
            this@FatCaliperReportBuilder.params.result = CalcResult(
                getString(R.string.calc_fat_caliper_title),
                getString(
                    R.string.calc_fat_caliper_resume,
                    averageBfText
                ),
                getString(R.string.calc_fat_caliper_report,
                    isomorphicResValues.joinToString(), averageBfText,
                    formatWeight(this,
                        units = formatProfile.massUnits2,
                        grams = fatGramsWeight,
                        numberFormat = formatProfile.integerFormat
                    ),
                    formatWeight(this,
                        units = formatProfile.massUnits2,
                        grams = muscleWeight,
                        numberFormat = formatProfile.integerFormat
                    ),
                    athleteProjection.joinToString(""),
                    fatCategory, bfTrunkArms, bfArms, bfLegs, bfSpine, recommendedFinishWeight
                ),
                "calc_fat_caliper"
            )
            // value stores the raw average next to the text result. The mutated instance itself is
            // returned, not a copy.
            this@FatCaliperReportBuilder.params.value = averageBf
            return this@FatCaliperReportBuilder.params
        }
    }

}
