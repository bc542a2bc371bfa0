/*
 * Computes a body-mass index from the stored height and weight, picks one of seven bands for it,
 * and lists each band's weight range at that height. It then writes the report into the same
 * BmiParams and returns it, with context and format settings taken from the profile controller.
 */
package app.screens

import calculation.calculateBmi
import calculation.calculateWeightByBmi
import calculation.parseDecimal
import app.coach.stonesPoundsToGrams
import app.coach2.AppPresenter
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import java.math.BigDecimal
import java.math.RoundingMode
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.BmiParams
import ru.mellerex.fat.burner.domain.entities.CalcResult

class BmiReport(private val presenter: AppPresenter, private val bmiParams: BmiParams): () -> BmiParams {
    override fun invoke(): BmiParams = with(presenter.profileController) {
        // Both fields must be set and must parse, or the !! throws.
        val height = bmiParams.height!!.parseDecimal()!!
        val weight = bmiParams.weight!!.parseDecimal()!!
        // Weight ÷ (height² × 1000), to two places, rounded half-up; for example, 70000 and 1.75
        // give 70000 ÷ 3062.5 = 22.86.
        val scaledImt = weight.divide(
            height.multiply(height).multiply(BigDecimal(1000)),
            2,
            RoundingMode.HALF_UP
        )
        val imt = calculateBmi(weight, height)
        val cats = doubleArrayOf(16.0, 18.5, 25.0, 30.0, 35.0, 40.0)
        // Stays at cats.size (the top band) unless the index is below some threshold. The guard
        // below keeps only the first such threshold, so 22 gets 2 and 40 or more keeps 6.
        var indexValueCat = 6
        val currentCat = ArrayList<String>().apply {
            for (i in cats.indices) {
                if (indexValueCat == cats.size && imt < cats[i].toString().toBigDecimal()) {
                    indexValueCat = i
                }
                // Entry i runs from the weight at the previous threshold to just under the weight
                // at this one, stepping down by stonesPoundsToGrams(0, 0.1) when massUnits2 > 0
                // and by 1 otherwise; entry 0 has only the upper end.
                add(
                    "${ (if (i != 0) "${formatWeight(context,
                        massUnits2,
                        calculateWeightByBmi(cats[i - 1], height.toDouble()),
                        integerFormat
                    )} - " else "") + formatWeight(context,
                    massUnits2,
                    calculateWeightByBmi(cats[i], height.toDouble()) - if (massUnits2 > 0) stonesPoundsToGrams(0, 0.1) else 1.toBigDecimal(),
                    integerFormat
                ) }"
                )
            }
            // The open-ended top band starts at the weight for 40, giving seven entries to match
            // indexValueCat 0–6 and the seven report placeholders.
            add(formatWeight(context,
                massUnits2,
                calculateWeightByBmi(cats[5], height.toDouble()),
                integerFormat
            ))
        }
        val imtCat = context.resources.getStringArray(R.array.calc_imt_cats_labels)[indexValueCat]
        bmiParams.result = CalcResult(
            context.getString(R.string.calc_imt_title), // title
            context.getString(R.string.calc_imt_resume, decimalFormat.format(imt)), // resume
            context.getString(
                R.string.calc_imt_report,
                decimalFormat.format(imt),
                formatWeight(context, massUnits2, bmiParams.weight, integerFormat),
                formatHeight(context, points, bmiParams.height, integerFormat),
                imtCat,
                integerFormat.format(scaledImt),
                currentCat[0],
                currentCat[1],
                currentCat[2],
                currentCat[3],
                currentCat[4],
                currentCat[5],
                currentCat[6]
            ), // full
            "calc_bmi"
        )
        bmiParams.value = imt.toDouble()
        bmiParams
    }

}
