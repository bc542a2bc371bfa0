/*
 * Builds the body-composition report from girth measurements. It reads the required age, height,
 * weight, neck, waist and buttocks values and the optional wrist, forearm, hip-top and shin
 * values, passes them to calculateFatPercentByGirths and turns the returned numbers into localized
 * text. From the fat percentage it derives fat mass and fat-free mass, places the percentage on a
 * gender-dependent scale and may add a target range. invoke writes a CalcResult and the percentage
 * into the same params object it was given, then returns that object.
 */
package app.screens

import calculation.calculateFatPercentByGirths
import calculation.isCorrectDecimalString as isFilled
import app.coach2.AppPresenter
import app.coach2.genderToCode
import app.coach2.sortDirectionToIndex as genderToIndex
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
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.FatBodyParams

/**
 * Подготовка результата калькулятора состава тела.
 *
 * Рассчитывает процент жира, жировую и безжировую массу и строит описание.
 */
internal class FatBodyReportCalc(
    private val presenter: AppPresenter,
    private val input: FatBodyParams,
) : () -> FatBodyParams {

    /**
     * The !! operators throw NullPointerException if age, height, weight, neck, waist or buttocks
     * is missing; the other girths may be null.
     */
    override fun invoke(): FatBodyParams {
        val profileController = presenter.profileController
        val context = profileController.context
        val data = input

        val age = data.age!!
        val sex = genderToCode(data.gender)

        // hintIds and values are parallel arrays, so index i of one labels index i of the other.
        // Reordering either one breaks the report labels and the optional arguments taken from
        // values[3] to values[6].
        val hintIds = intArrayOf(
            R.string.calc_neck_hint, R.string.calc_waist_hint, R.string.calc_buttocks_hint, R.string.calc_wrist_hint,
            R.string.calc_forearm_max_hint, R.string.calc_hip_top_hint, R.string.calc_shin_hint,
        )
        // Null girths stay null instead of becoming zero, so the optional ones reach the
        // calculation as null.
        val values = arrayOf(
            data.circNeck, data.circWaist, data.circButtocks, data.circWrist,
            data.circForearmMax, data.circHipTop, data.circShin,
        ).map { if (it != null) BigDecimal(it) else null as BigDecimal? }

        val resultItems = mutableListOf<String>()

        resultItems.add(
            prefixLabel(
                R.string.calc_height_hint,
                formatHeight(context, profileController.points, data.height!!, profileController.integerFormat),
                context
            )
        )
        resultItems.add(
            prefixLabel(
                R.string.calc_weight_hint,
                formatWeight(context, profileController.massUnits2, data.weight!!, profileController.integerFormat),
                context
            )
        )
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

        // Only girths that pass isFilled get a report line. Skipped ones leave no mislabelled
        // line, because hintIds is read with the same index.
        values.forEachIndexed { i, value ->
            if (value.isFilled()) {
                resultItems.add(
                    prefixLabel(
                        hintIds[i],
                        formatHeight(context, profileController.points, value!!, profileController.integerFormat),
                        context
                    )
                )
            }
        }

        // The results are read by position: [0] is the fat percentage, [1] feeds the title text,
        // and [2] and [3] feed the two extra estimates. A value of 0.0 in [2] or [3] is treated as
        // not computed.
        val results = calculateFatPercentByGirths(
            age, sex,
            BigDecimal(data.height!!),
            BigDecimal(data.weight!!),
            BigDecimal(data.circNeck!!),
            BigDecimal(data.circWaist!!),
            BigDecimal(data.circButtocks!!),
            values[3], values[4], values[5], values[6]
        )

        val fatPercentage = results[0]
        val resultTitle = context.getString(
            R.string.calc_fat_body_report_calc,
            profileController.decimalFormat.format(results[1])
        )

        val calcMessages = arrayListOf<String>()
        // When results[2] is 0.0, the unfilled inputs are collected as hint texts. Wrist is always
        // checked; forearm is checked when the sex code is 1, and hip top and shin otherwise.
        if (results[2] == 0.0) {
            if (!data.circWrist.isFilled()) addHint(profileController, R.string.calc_wrist_hint, calcMessages)
            if (sex == 1) {
                if (!data.circForearmMax.isFilled()) addHint(
                    profileController,
                    R.string.calc_forearm_max_hint,
                    calcMessages
                )
            } else {
                if (!data.circHipTop.isFilled()) addHint(profileController, R.string.calc_hip_top_hint, calcMessages)
                if (!data.circShin.isFilled()) addHint(profileController, R.string.calc_shin_hint, calcMessages)
            }
        }
        // If any hints were collected, the no-data template replaces the number. The hints are
        // joined with the default comma separator and lowercased in the default locale so they fit
        // inside a sentence.
        val resultBodyDensity = if (calcMessages.isNotEmpty()) {
            context.getString(
                R.string.calc_fat_body_report_nodata,
                calcMessages.joinToString().lowercase(Locale.getDefault())
            )
        } else {
            context.getString(R.string.calc_fat_body_report_calc, profileController.decimalFormat.format(results[2]))
        }

        // The list is reused for the second estimate, so it must be emptied first or the hints
        // from the first block would repeat here.
        calcMessages.clear()
        if (results[3] == 0.0) {
            if (!data.circWrist.isFilled()) addHint(profileController, R.string.calc_wrist_hint, calcMessages)
            if (sex < 1 && !data.circForearmMax.isFilled()) addHint(
                profileController,
                R.string.calc_forearm_max_hint,
                calcMessages
            )
        }
        val resultParks = if (calcMessages.isNotEmpty()) {
            context.getString(
                R.string.calc_fat_body_report_nodata,
                calcMessages.joinToString().lowercase(Locale.getDefault())
            )
        } else {
            context.getString(R.string.calc_fat_body_report_calc, profileController.decimalFormat.format(results[3]))
        }

        // Fat mass is weight times percentage divided by 100, keeping the product's scale with
        // HALF_EVEN rounding. For example, a weight of 80 and 20% give 16, which leaves 64 as
        // freeMass.
        val fatMass = BigDecimal(data.weight!!).multiply(BigDecimal(fatPercentage))
            .divide(BigDecimal(100), RoundingMode.HALF_EVEN)
        val freeMass = BigDecimal(data.weight!!).subtract(fatMass)
        val isMale = genderToIndex(data.gender) > 1

        // Границы категорий процента жира
        val targetGradation = IntArray(5)
        if (isMale) {
            targetGradation[0] = 2; targetGradation[1] = 6; targetGradation[2] = 14
            targetGradation[3] = 18; targetGradation[4] = 26
        } else {
            targetGradation[0] = 10; targetGradation[1] = 14; targetGradation[2] = 21
            targetGradation[3] = 25; targetGradation[4] = 32
        }

        val scaleTexts = arrayListOf<String>()
        val scaleNames = context.resources.getStringArray(R.array.calc_fat_body_labels)
        // bodyType starts at the last label, which stands for a percentage at or above the top
        // threshold unless the loop finds a lower band.
        var bodyType = scaleNames.size - 1

        // The first threshold that the percentage falls below sets bodyType. For the male branch
        // at 15%, the checks against 2, 6 and 14 fail and 18 matches, which gives 3. From i = 1
        // on, each pass adds one band from threshold i-1 to threshold i, with weights from
        // applyDiscount on freeMass at both ends. The upper weight is reduced by 1 so that
        // adjacent bands do not share a value.
        for (i in 0..4) {
            if (bodyType == scaleNames.size - 1 && fatPercentage.toDouble() < targetGradation[i]) {
                bodyType = i
            }
            if (i > 0) {
                scaleTexts.add(context.getString(R.string.calc_fat_body_report_cat,
                    scaleNames[i],
                    targetGradation[i - 1], targetGradation[i],
                    formatWeight(
                        context, profileController.massUnits2,
                        ProfileController.applyDiscount(freeMass, targetGradation[i - 1]),
                        profileController.integerFormat
                    ),
                    formatWeight(
                        context, profileController.massUnits2,
                        ProfileController.applyDiscount(freeMass, targetGradation[i]).subtract(BigDecimal(1)),
                        profileController.integerFormat
                    )
                ))
            }
        }

        // The final entry has no upper bound: it uses the last label, only the top threshold, and
        // the weight from applyDiscount at that threshold.
        scaleTexts.add(
            context.getString(
                R.string.calc_fat_body_report_cat_end,
                scaleNames[scaleNames.size - 1],
                targetGradation[4],
                formatWeight(
                    context, profileController.massUnits2,
                    ProfileController.applyDiscount(freeMass, targetGradation[4]),
                    profileController.integerFormat
                )
            )
        )
        val bodyTypeDescription = context.resources.getStringArray(R.array.calc_fat_body_labels)[bodyType]

        // The target range is 11 to 16 for the male branch and 17 to 22 otherwise. A target line
        // is built only when the percentage is above the lower bound; otherwise an empty string
        // goes to the template.
        val healthTexts = IntArray(2)
        if (isMale) {
            healthTexts[0] = 11; healthTexts[1] = 16
        } else {
            healthTexts[0] = 17; healthTexts[1] = 22
        }

        var targetReport = ""
        if (fatPercentage.toDouble() > healthTexts[0]) {
            targetReport =
                context.getString(R.string.calc_fat_body_report_target, healthTexts[0], healthTexts[1],
                    formatWeight(
                        context, profileController.massUnits2,
                        ProfileController.applyDiscount(freeMass, healthTexts[0]),
                        profileController.integerFormat
                    ),
                    formatWeight(
                        context, profileController.massUnits2,
                        ProfileController.applyDiscount(freeMass, healthTexts[1]).subtract(BigDecimal(1)),
                        profileController.integerFormat
                    )
                )
        }

        // The argument order must match the placeholders of the report template. The two calc-type
        // arrays are indexed 1 for the male branch and 0 otherwise.
        val resultTxt = context.getString(
            R.string.calc_fat_body_report,
            resultItems.joinToString(),
            profileController.integerFormat.format(fatPercentage.toDouble()),
            formatWeight(context, profileController.massUnits2, fatMass, profileController.integerFormat),
            formatWeight(context, profileController.massUnits2, freeMass, profileController.integerFormat),
            scaleTexts.joinToString(""),
            bodyTypeDescription,
            resultTitle,
            resultBodyDensity,
            resultParks,
            context.resources.getStringArray(R.array.calc_fat_body_calc_types)[if (isMale) 1 else 0],
            context.resources.getStringArray(R.array.calc_fat_body_calc_types_desc)[if (isMale) 1 else 0],
            targetReport
        )

        // The result id is fixed here, and value keeps the raw percentage as a double next to the
        // formatted text.
        input.result = CalcResult(
            context.getString(R.string.calc_fat_body_title),
            context.getString(
                R.string.calc_fat_body_resume,
                profileController.integerFormat.format(fatPercentage.toDouble())
            ),
            resultTxt,
            "calc_fat_body"
        )
        input.value = fatPercentage.toDouble()
        return input
    }
}
