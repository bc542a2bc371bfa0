/*
 * Computes the ideal-weight report from height, wrist girth, age and gender. The inputs become
 * report lines, and calculatePerfectWeight returns the main weight followed by alternative
 * weights, which fill a fixed text template. A body-type label is chosen from the wrist value.
 * invoke stores a CalcResult and the main weight in the same params object and returns it.
 */
package app.screens

import calculation.calculatePerfectWeight
import calculation.parseDecimal
import app.coach.wholeKilograms
import app.coach2.AppPresenter
import app.coach2.genderToCode
import app.coach2.sortDirectionToIndex as genderToIndex
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import app.timeutil.labelFromArray
import app.timeutil.prefixLabel
import java.math.BigDecimal
import java.util.Locale
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.IdealWeightParams

/**
 * Подготовка результата калькулятора идеального веса.
 *
 * Считает основной вес, строит список расчетных вариантов под тип телосложения
 * и формирует текстовый отчет с таблицей дополнительных весов.
 */
internal class IdealWeightReportCalc(
    private val presenter: AppPresenter,
    private val input: IdealWeightParams,
): () -> IdealWeightParams {

    /**
     * Height, wrist and age are required, and the !! operators throw if any of them is null.
     */
    override fun invoke(): IdealWeightParams {
        val profileController = presenter.profileController
        val context = profileController.context
        val data = input

        val age = data.age!!
        val sex = genderToCode(data.gender)

        val resultWrist = formatHeight(context, profileController.points, data.circWrist!!, profileController.integerFormat)
        val resultItems = mutableListOf<String>()

        resultItems.add(
            prefixLabel(
                R.string.calc_height_hint,
                formatHeight(context, profileController.points, data.height!!, profileController.integerFormat),
                context
            )
        )
        resultItems.add(prefixLabel(R.string.calc_wrist_hint, resultWrist, context))
        resultItems.add(
            prefixLabel(
                R.string.calc_age_hint,
                context.resources.getQuantityString(R.plurals.years_plurals, age, age),
                context
            )
        )
        resultItems.add(
            labelFromArray(context, R.string.calc_sex_hint, R.array.sex_input_labels, genderToIndex(data.gender))
        )

        // results[0] must be a BigDecimal, and each later entry becomes one table row. The
        // template reads rows 0 to 4, so fewer than six results cause an index error.
        val results = calculatePerfectWeight(data.height!!.toBigDecimal(), data.circWrist!!.toBigDecimal(), age, sex)

        val bestWeight: BigDecimal = results[0] as BigDecimal
        // The summary line uses the whole-kilogram value multiplied by 1000, while the full report
        // below passes bestWeight unchanged.
        val bestWeightKilograms = formatWeight(
            context, profileController.massUnits2,
            bestWeight.wholeKilograms() * 1000, profileController.integerFormat
        )
        val resultTableRows = Array(results.size - 1) { "" }
        for (i in resultTableRows.indices) {
            resultTableRows[i] = context.getString(
                R.string.calc_ideal_weight_report_calc,
                formatWeight(context, profileController.massUnits2, results[i + 1], profileController.integerFormat)
            )
        }

        // The wrist value picks the body_types entry: above 0.17 gives index 2, from 0.15 to 0.17
        // gives 1, and lower values give 0. For example, 0.16 selects 1. If parseDecimal returns
        // null, the !! throws.
        val bodyDensity = data.circWrist!!.parseDecimal()!!.toDouble()
        val resultTitle = context.getString(R.string.calc_ideal_weight_title)
        val resultResume = context.getString(R.string.calc_ideal_weight_resume, bestWeightKilograms)

        val resultTxt = context.getString(R.string.calc_ideal_weight_report,
            formatWeight(context, profileController.massUnits2, bestWeight, profileController.integerFormat),
            resultItems.joinToString(),
            resultWrist,
            context.resources.getStringArray(R.array.body_types)[if (bodyDensity > 0.17) 2 else if (bodyDensity >= 0.15) 1 else 0]
                .lowercase(Locale.getDefault()),
            resultTableRows[0],
            resultTableRows[1],
            resultTableRows[2],
            resultTableRows[3],
            resultTableRows[4]
        )

        input.result = CalcResult(resultTitle, resultResume, resultTxt, "calc_ideal_weight")
        // value stores the unformatted main weight as a double.
        input.value = bestWeight.toDouble()
        return input
    }
}
