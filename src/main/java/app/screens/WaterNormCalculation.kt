/*
 * Computes a daily water norm and stores it as a report. Weight gives a tiered base volume, and a
 * shared coefficient is raised by the activity type and by six flags. Each flag goes through
 * ProfileController.addLowercaseEntry together with the list of factor labels that the report
 * joins. The capped product is formatted in the profile's water units and written to
 * effectParams.result and effectParams.value.
 */
package app.screens

import app.coach2.AppPresenter
import app.billing.CurrencyFormatter as ProfileController
import app.timeutil.formatWaterVolume
import app.timeutil.formatWeight
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.WaterNormParams

class WaterNormCalculation(
    private val presenter: AppPresenter,
    private val effectParams: WaterNormParams
) : Function0<WaterNormParams> {
    override fun invoke(): WaterNormParams {
        val billing = presenter.profileController
        // Weight is read as grams, clamped to 3000..125000 (3 to 125 kg) and converted to
        // kilograms with three decimals. A null weight throws.
        var v = BigDecimal(effectParams.weight!!).coerceIn(BigDecimal(3000.0), BigDecimal(125000.0))
            .divide(BigDecimal(1000), 3, RoundingMode.HALF_UP).toDouble() // kg

        // 100 мл на кг за первые 10 кг, 50 мл за следующие 10 кг, 15 мл свыше 20 кг; итог умножается на 0,75
        var baseWaterNorm = 0.0

        // The tiers are taken from the top down, and each step lowers v to the tier's floor. For
        // 70 kg: (70-20)*15 = 750, then (20-10)*50 = 500, then (10*100 + 1250)*0.75 = 1687.5 ml.
        if (v >= 20) {
            baseWaterNorm += (v - 20) * 15
            v = 20.0
        }
        if (v >= 10) {
            baseWaterNorm += (v - 10) * 50
            v = 10.0
        }
        baseWaterNorm = (v * 100 + baseWaterNorm) * 0.75

        val list = ArrayList<String>()
        // The coefficient is kept in a DoubleRef so the helper calls below can change it in place.
        // It starts at 1.0, which leaves the base norm unchanged.
        val coef = Ref.DoubleRef()
        coef.element = 1.0

        val activityTitle = billing.context.getString(R.string.calc_water_activity).lowercase(Locale.getDefault())
        // activityType indexes the label array directly, so a value out of bounds throws.
        val activityLabel = billing.context.resources
            .getStringArray(R.array.calc_water_activity_labels)[effectParams.activityType]
            .lowercase(Locale.getDefault())
        list.add("$activityTitle: $activityLabel")

        // Type 1 adds 0.1 and type 2 adds 0.2. Any other type leaves the coefficient unchanged.
        when (effectParams.activityType) {
            1 -> {
                coef.element += 0.1
            }

            2 -> {
                coef.element += 0.2
            }
        }

        // Each call passes the shared list and coefficient with one flag, its increment and its
        // label.
        ProfileController.addLowercaseEntry(
            list,
            coef,
            effectParams.hasWarm,
            0.25,
            billing.context.getString(R.string.calc_water_option_warm)
        )

        ProfileController.addLowercaseEntry(
            list,
            coef,
            effectParams.hasCoffee,
            0.07,
            billing.context.getString(R.string.calc_water_option_coffee)
        )

        ProfileController.addLowercaseEntry(
            list,
            coef,
            effectParams.hasSick,
            0.15,
            billing.context.getString(R.string.calc_water_option_sick)
        )

        ProfileController.addLowercaseEntry(
            list,
            coef,
            effectParams.hasDiet,
            0.15,
            billing.context.getString(R.string.calc_water_option_diet)
        )

        ProfileController.addLowercaseEntry(
            list,
            coef,
            effectParams.hasPregnancy,
            0.1,
            billing.context.getString(R.string.calc_water_option_pregnancy)
        )

        ProfileController.addLowercaseEntry(
            list,
            coef,
            effectParams.hasGV,
            0.3,
            billing.context.getString(R.string.calc_water_option_gv)
        )

        // Не могэ дабовыть больше чэм на 110% по сравнэныю з базой
        if (coef.element > 2.1) {
            coef.element = 2.1
        }

        var goodVal = baseWaterNorm * coef.element
        // With activity type 2 and no flags, the example gives 1687.5 * 1.2 = 2025 ml.
        if (goodVal > 5000.0) {
            goodVal = 5000.0
        }

        // The volume is truncated to whole millilitres before conversion to litres, so 2025.9 ml
        // becomes 2.025 l.
        val goodValInt = goodVal.toInt()
        val goodValInL = BigDecimal(goodValInt).divide(BigDecimal(1000), 6, RoundingMode.HALF_UP)

        // The cup count uses 250 ml cups, rounded up from the untruncated volume: 2025 / 250 = 8.1
        // gives 9, which also picks the plural form.
        val corrCups = Math.ceil(goodVal / 250.0).toInt()
        val suffix: String = billing.context.resources.getQuantityString(R.plurals.calc_water_cups, corrCups, corrCups)

        // The same litre value is formatted twice: with the decimal format for the resume and with
        // the integer format for the report.
        val resultDecimal = formatWaterVolume(
            billing.context,
            billing.presenter.stateHolder.getProfile().settings.waterUnits,
            goodValInL,
            billing.decimalFormat,
            true
        )

        val resultInt = formatWaterVolume(
            billing.context,
            billing.presenter.stateHolder.getProfile().settings.waterUnits,
            goodValInL,
            billing.integerFormat,
            false
        )

        val weightString = formatWeight(
            context = billing.context,
            units = billing.massUnits2,
            grams = effectParams.weight!!,
            numberFormat = billing.integerFormat
        )

        effectParams.result = CalcResult(
            billing.context.getString(R.string.calc_water_title),
            billing.context.getString(R.string.calc_water_resume, resultDecimal),
            billing.context.getString(
                R.string.calc_water_report,
                resultInt,
                suffix,
                weightString,
                list.joinToString()
            ),
            "calc_water"
        )
        effectParams.value = goodValInL.toDouble()
        return effectParams
    }
}
