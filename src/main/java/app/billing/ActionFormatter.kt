/*
 * Builds the localized text that describes a recorded Action: its title, its detail line and its
 * history heading. Each public method branches on the runtime type of action.params, and for
 * measurement actions also on action.type, then fills string resources with values formatted for
 * the mass, length and water units in the profile settings of the presenter's state holder.
 * Numbers pass through lazily built NumberFormat instances shared by all methods, so they keep the
 * default locale in force at their first use. Every resource lookup goes through the context
 * property, which casts the presenter's context on each read. Unknown types yield null rather than
 * failing.
 */
package app.billing

import android.content.ContextWrapper
import android.text.format.DateFormat
import calculation.isCorrectDecimalString
import app.coach2.AppPresenter
import app.content.LessonCatalog
import app.timeutil.formatCoachTime
import app.timeutil.formatHeight
import app.timeutil.formatWaterVolume
import app.timeutil.formatWeight
import app.timeutil.prefixLabel
import com.google.android.exoplayer2.text.cea.a_2
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.GregorianCalendar
import java.util.Locale
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.BmiParams
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CpfcParams
import ru.mellerex.fat.burner.domain.entities.FatBodyParams
import ru.mellerex.fat.burner.domain.entities.FatCaliperParams
import ru.mellerex.fat.burner.domain.entities.HeartRateParams
import ru.mellerex.fat.burner.domain.entities.IdealFemaleParams
import ru.mellerex.fat.burner.domain.entities.IdealMaleParams
import ru.mellerex.fat.burner.domain.entities.IdealWeightParams
import ru.mellerex.fat.burner.domain.entities.LessonParams
import ru.mellerex.fat.burner.domain.entities.Measures
import ru.mellerex.fat.burner.domain.entities.MeasuresParams
import ru.mellerex.fat.burner.domain.entities.PassiveParams
import ru.mellerex.fat.burner.domain.entities.SleepParams
import ru.mellerex.fat.burner.domain.entities.WaterNormParams

/**
 *  Action formatter.
 */

class ActionFormatter(val presenter: AppPresenter) {

    /**
     * Each formatter below is created on first access through lazy, so the date formats read the
     * context property only once and then keep that context's locale and 12/24-hour setting for
     * the life of this object.
     */
    val calendar by lazy { GregorianCalendar() }
    val dateFormat by lazy { DateFormat.getDateFormat(context) }
    /**
     * Allows at most one fraction digit, so 72.46 becomes "72.5" and 70.0 becomes "70". It is the
     * formatter passed to every weight, height and water helper in this file.
     */
    val decimalFormat: NumberFormat by lazy { NumberFormat.getInstance().apply { maximumFractionDigits = 1 } }
    private val longDateFormat by lazy { DateFormat.getLongDateFormat(context) }
    val mediumDateFormat by lazy { DateFormat.getMediumDateFormat(context) }
    /**
     * A percent instance multiplies by 100 before printing, so a stored 0.1834 shows as "18.34%"
     * in an English-style locale, with at most two fraction digits.
     */
    val percentFormat: NumberFormat by lazy { NumberFormat.getPercentInstance().apply { maximumFractionDigits = 2 } }
    /**
     * Keeps up to two fraction digits, used for BMI, calories and heart rate, so 22.857 becomes
     * "22.86".
     */
    val preciseFormat: NumberFormat by lazy { NumberFormat.getInstance().apply { maximumFractionDigits = 2 } }
    val integerFormat: NumberFormat by lazy { NumberFormat.getInstance().apply { maximumFractionDigits = 0 } }
    val timeFormat by lazy { DateFormat.getTimeFormat(context) }

    /**
     * Returns one line of parameters for the action, or null when the params type or the
     * measurement type is not handled. When small is true, measurement actions give a compact
     * count instead of the full list of values.
     */
    fun getActionDetails(action: Action, small: Boolean): String? {
        val settings = presenter.stateHolder.getProfile().settings

        val massUnits = settings.massUnits
        val lengthUnits = settings.lengthUnits

        // Reads the getter once, so the cast in the context property is not repeated for every
        // resource lookup in the branches.
        val context = context

        return when (action.params) {

            is MeasuresParams -> {
                val params = action.params as MeasuresParams
                // A MeasuresParams without measures produces no text at all. A missing amount
                // counts as zero for the plural strings.
                val measures = params.measures ?: return null
                val amount = params.amount?.toInt() ?: 0
                when (action.type) {
                    "tracker_girths" -> {
                        if (small) {
                            context.resources.getQuantityString(R.plurals.tracking_girths_plurals, amount, amount)
                        } else {
                            formatGirths(measures)
                        }
                    }
                    "tracker_skinfolds" -> {
                        if (small) {
                            context.resources.getQuantityString(R.plurals.tracking_skinfolds_plurals, amount, amount)
                        } else {
                            formatSkinfolds(measures)
                        }
                    }
                    "tracker_weight" -> {
                        if (small) {
                            // In compact form the weight label is always shown. The count is added
                            // only when amount is above zero, so an amount of 0 leaves just the
                            // weight label and an amount of 3 combines it with the quantity string
                            // through the two-argument template.
                            val weightLabel = prefixLabel(
                                    R.string.calc_weight_hint,
                                    formatWeight(context, massUnits, measures.weight, decimalFormat), context)

                            val amountLabel = amount
                                    .takeIf { it > 0 }
                                    ?.let { context.resources.getQuantityString(R.plurals.tracking_skinfolds_plurals, it, it) }

                            when {
                                amountLabel != null -> context.getString(
                                        R.string.tracking_weight_action_params_text, weightLabel, amountLabel)
                                else -> weightLabel
                            }
                        } else {
                            // The full form collects labelled values in a fixed order: weight,
                            // then the five body components, then BMI. Fields that fail
                            // isCorrectDecimalString are skipped.
                            val items = mutableListOf<String>()

                            if (measures.weight.isCorrectDecimalString()) {
                                val weight = formatWeight(context, massUnits, measures.weight, decimalFormat)
                                items += prefixLabel(R.string.calc_weight_hint, weight, context)
                            }

                            // These two lists and the resource list below are matched by index.
                            // All three must keep the same length and the order fat, water,
                            // muscle, bone, visceral, or labels will attach to the wrong values.
                            val allPercents = listOf(measures.fatPercent, measures.waterPercent, measures.musclePercent, measures.bonePercent, measures.visceralPercent)
                            val allMass = listOf(measures.fatMass, measures.waterMass, measures.muscleMass, measures.boneMass, measures.visceralMass)

                            listOf(R.string.tracking_weight_ext_mass_fat_hint, R.string.tracking_weight_ext_mass_water_hint,
                                    R.string.tracking_weight_ext_mass_muscles_hint, R.string.tracking_weight_ext_mass_bones_hint,
                                    R.string.tracking_weight_ext_mass_visceral_hint)
                                    .forEachIndexed { index, res ->
                                        if (allPercents[index].isCorrectDecimalString()) {
                                            // When a component has both a percent and a mass, both
                                            // entries are added under the same label, with the
                                            // percent first.
                                            val value = percentFormat.format(BigDecimal(allPercents[index]!!).toDouble())
                                            items += prefixLabel(res, value, context)
                                        }
                                        if (allMass[index].isCorrectDecimalString()) {
                                            val value = formatWeight(context, massUnits, allMass[index], decimalFormat)
                                            items += prefixLabel(res, value, context)
                                        }
                                    }

                            val bmi = measures.bmi
                            if (bmi != null) {
                                // The BMI string is parsed into a BigDecimal before the validity
                                // check runs on the parsed number.
                                val decimal = BigDecimal(bmi)
                                if (decimal.isCorrectDecimalString()) {
                                    val string = context.getString(R.string.bmi_units, preciseFormat.format(decimal.toDouble()))
                                    items += prefixLabel(R.string.tracking_weight_action_bmi, string, context)
                                }
                            }

                            // joinToString uses ", " as its separator. When nothing passed
                            // validation, the no-data string is shown instead of an empty line.
                            if (items.isNotEmpty()) items.joinToString() else context.getString(R.string.no_data_label)
                        }
                    }
                    else -> null
                }
            }

            is LessonParams -> {
                val params = action.params as LessonParams
                // The lesson's point count is used both to choose the plural form and as the
                // format argument.
                context.resources.getQuantityString(R.plurals.points_add_plurals, params.points, params.points)
            }

            is IdealWeightParams -> {
                val params = action.params as IdealWeightParams
                context.resources.getString(R.string.calc_ideal_weight_params_label,
                        formatHeight(context, lengthUnits, params.height, decimalFormat),
                        formatHeight(context, lengthUnits, params.circWrist, decimalFormat))
            }

            is BmiParams -> {
                val params = action.params as BmiParams
                context.getString(R.string.calc_imt_params_label,
                        formatHeight(context, lengthUnits, params.height, decimalFormat),
                        formatWeight(context, massUnits, params.weight, decimalFormat))
            }

            is CpfcParams -> {
                val params = action.params as CpfcParams
                context.resources.getString(R.string.calc_cpfc_params_label,
                        formatHeight(context, lengthUnits, params.height, decimalFormat),
                        formatWeight(context, massUnits, params.weight, decimalFormat),
                        context.resources.getStringArray(R.array.calc_cpfc_activity_labels)[params.activityType].lowercase(Locale.getDefault()).substringBefore(" ("))
            }

            is FatCaliperParams -> {
                val params = action.params as FatCaliperParams
                // A missing age is shown as zero years.
                val age = params.age ?: 0
                context.resources.getString(R.string.calc_fat_caliper_params_label,
                        formatWeight(context, massUnits, params.weight, decimalFormat),
                        context.resources.getQuantityString(R.plurals.years_plurals, age, age))
            }

            is FatBodyParams -> {
                val params = action.params as FatBodyParams
                val age = params.age ?: 0
                context.resources.getString(R.string.calc_fat_body_params_label,
                        formatHeight(context, lengthUnits, params.height, decimalFormat),
                        formatWeight(context, massUnits, params.weight, decimalFormat),
                        context.resources.getQuantityString(R.plurals.years_plurals, age, age))
            }

            is HeartRateParams -> {
                val params = action.params as HeartRateParams
                when {
                    // A reportType of zero or below describes the resting rate. Any positive value
                    // switches to the template that shows thrRate.
                    params.reportType <= 0 -> context.resources.getString(R.string.calc_heart_rate_params_label_0, params.restRate.toString())
                    else -> context.resources.getString(R.string.calc_heart_rate_params_label_1, params.thrRate.toString())
                }
            }

            is WaterNormParams -> {
                val params = action.params as WaterNormParams
                context.resources.getString(R.string.calc_water_params_label,
                        formatWeight(context, massUnits, params.weight, decimalFormat),
                        context.resources.getStringArray(R.array.calc_water_activity_labels)[params.activityType].lowercase(Locale.getDefault()).substringBefore(" ("))
            }

            is IdealFemaleParams -> {
                val params = action.params as IdealFemaleParams
                context.resources.getString(R.string.calc_ideal_female_params_label, formatHeight(context, lengthUnits, params.height, decimalFormat))
            }

            is IdealMaleParams -> {
                val params = action.params as IdealMaleParams
                when {
                    // A reportType of zero or below reports only the wrist girth. A positive
                    // reportType reports height and weight instead.
                    params.reportType <= 0 -> context.resources.getString(R.string.calc_ideal_male_params_label_0, formatHeight(context, lengthUnits, params.circWrist, decimalFormat))
                    else -> context.resources.getString(R.string.calc_ideal_male_params_label_1, formatHeight(context, lengthUnits, params.height, decimalFormat), formatWeight(context, massUnits, params.weight, decimalFormat))
                }
            }

            else -> null
        }
    }

    /**
     * Returns the headline for an action, or null when the params type, lesson or measurement type
     * is not recognised. The whole body runs inside context.run, so bare getString calls resolve
     * against the context.
     */
    fun getActionTitle(action: Action): String? {
        return context.run {
            when (action.params) {
                is CalcParams -> {
                    val params = action.params as? CalcParams
                    // The calculator result is joined to its value after ": ". The unit template
                    // used for the value is chosen by action.type: calories, BMI, percent, beats
                    // per minute, water volume or weight.
                    val value = params?.value?.toDouble()
                    params?.result?.title + ": " + value?.let {
                        when (action.type) {
                            "calc_cpfc" -> context.getString(R.string.cal_units, preciseFormat.format(it))
                            "calc_bmi" -> context.getString(R.string.bmi_units, preciseFormat.format(it))
                            "calc_fat_body" -> context.getString(R.string.percent_units, decimalFormat.format(it))
                            "calc_fat_caliper" -> context.getString(R.string.percent_units, decimalFormat.format(it))
                            "calc_water" -> formatWaterVolume(context, presenter.stateHolder.getProfile().settings.waterUnits, it, decimalFormat, false)
                            "calc_heart_rate" -> context.getString(R.string.bpm_units, preciseFormat.format(it))
                            "calc_ideal_female" -> context.getString(R.string.percent_units, decimalFormat.format(it))
                            "calc_ideal_male" -> context.getString(R.string.percent_units, decimalFormat.format(it))
                            "calc_ideal_weight" -> formatWeight(context, presenter.stateHolder.getProfile().settings.massUnits, it, decimalFormat)
                            else -> null
                        }
                    }
                }

                is LessonParams -> {
                    val lessonType = action.type
                    // The lesson is looked up by action.type. An unknown type gives a null title.
                    val lesson = lessonType?.let { LessonCatalog.findLesson(it) }
                    lesson?.let { getString(it.titleId) }
                }

                is SleepParams -> {
                    // Both start and end times are required; if either is missing, the method
                    // returns null for the whole title.
                    val params = action.params as? SleepParams ?: return null

                    val startTime = params.startTime ?: return null
                    val startDate = startTime.toDate()

                    val endTime = params.endTime ?: return null
                    val endDate = endTime.toDate()

                    getString(R.string.coach_time_from_to_with_duration,
                            getString(R.string.coach_time_from_to,
                                    timeFormat.format(startDate), timeFormat.format(endDate)),
                            formatCoachTime(this, (endDate.time - startDate.time) / 1000L, false, true))
                }

                is PassiveParams -> {
                    val params = action.params as? PassiveParams ?: return null

                    // leftTime and rightTime serve as the start and end. Unlike sleep, only the
                    // time range is shown, with no duration.
                    val startTime = params.leftTime ?: return null
                    val startDate = startTime.toDate()

                    val endTime = params.rightTime ?: return null
                    val endDate = endTime.toDate()

                    getString(R.string.coach_time_from_to,
                            timeFormat.format(startDate), timeFormat.format(endDate))
                }

                is MeasuresParams -> {
                    when (action.type) {
                        "tracker_girths" -> getString(R.string.tracking_girths_action_title)
                        "tracker_skinfolds" -> getString(R.string.tracking_skinfolds_action_title)
                        "tracker_weight" -> getString(R.string.tracking_weight_action_title)
                        else -> null
                    }
                }

                else -> null
            }
        }
    }

    /**
     * Re-evaluated on every read. It assumes the presenter's context is a ContextWrapper, and the
     * cast throws ClassCastException otherwise.
     */
    val context: ContextWrapper
        get() = presenter.context as ContextWrapper

    /**
     * Lists every girth that holds a valid decimal, each formatted as a length with its label, in
     * the fixed head-to-ankle order below. It is used by the non-compact girth details.
     */
    fun formatGirths(measures: Measures): String {
        val context = context
        // The value returned by a_2.c is handed to formatHeight as the units argument for every
        // girth.
        val lengthUnits = a_2.c(presenter)

        val items = mutableListOf<String>()

        // Shared by all entries. Invalid or null values are skipped silently rather than shown as
        // zero.
        val mark: (Int, String?) -> Unit = { res, value ->
            if (value.isCorrectDecimalString()) {
                val text = lengthUnits.let { formatHeight(context, it, value, decimalFormat) }
                items += prefixLabel(res, text, context)
            }
        }

        listOf(
                R.string.calc_wrist_hint to measures.circWrist,
                R.string.calc_forearm_max_hint to measures.circForearmMax,
                R.string.calc_shoulder_max_hint to measures.circShoulderMax,
                R.string.calc_shoulder_top_hint to measures.circShoulderTop,
                R.string.calc_neck_hint to measures.circNeck,
                R.string.calc_chest_max_hint to measures.circChestMax,
                R.string.calc_chest_top_hint to measures.circChestTop,
                R.string.calc_chest_bottom_hint to measures.circChestBottom,
                R.string.calc_waist_hint to measures.circWaist,
                R.string.calc_abdomen_circ_hint to measures.circAbdomen,
                R.string.calc_buttocks_hint to measures.circButtocks,
                R.string.calc_hip_top_hint to measures.circHipTop,
                R.string.calc_hip_middle_hint to measures.circHipMiddle,
                R.string.calc_hip_bottom_hint to measures.circHipBottom,
                R.string.calc_knee_hint to measures.circKnee,
                R.string.calc_shin_hint to measures.circShin,
                R.string.calc_ankle_hint to measures.circAnkle
        ).forEach { mark(it.first, it.second) }

        // The fat percentage estimated from girths is appended last, only when it parses and
        // passes the decimal check, and it uses the percent formatter's ×100 scaling.
        measures.fatPercentByGirths
                ?.let { BigDecimal(it) }
                ?.takeIf { it.isCorrectDecimalString() }
                ?.let { percentFormat.format(it.toDouble()) }
                ?.let { prefixLabel(R.string.tracking_action_param_fat, it, context) }
                ?.apply { items += this }

        // Uses the same ", " join and no-data fallback as the weight details.
        return if (items.isNotEmpty()) items.joinToString() else context.getString(R.string.no_data_label)
    }

    /**
     * Builds the history list heading. It checks the params type first and falls back to
     * action.typeGroup only for actions whose params match none of the listed types.
     */
    fun getHistoryTitle(action: Action, small: Boolean): String {
        val context = context

        var text = when {
            action.params is SleepParams -> context.getString(R.string.tracking_sleep_history_title)
            action.params is PassiveParams -> context.getString(R.string.tracking_passive_history_title)
            action.params is MeasuresParams -> context.getString(R.string.tracking_measures_history_title)
            action.params is LessonParams -> context.getString(R.string.study_action_title)
            action.params is CalcParams -> context.getString(R.string.calc_history_title)
            else -> when (action.typeGroup) {
                "meal" -> context.getString(R.string.tracking_meal_history_title)
                "water" -> context.getString(R.string.tracking_water_history_title)
                else -> ""
            }
        }

        // The user's comment is appended only in the compact form and only when it has
        // non-whitespace text, so "Sleep" with the comment "late night" becomes "Sleep, late
        // night".
        if (small && action.params?.comment?.isNotBlank() == true) {
            text += ", " + action.params!!.comment!!
        }

        return text
    }

    /**
     * Mirrors formatGirths for the ten skinfold sites, using the same validity filter and units
     * source, and adds the fat percentage estimated from skinfolds last.
     */
    fun formatSkinfolds(measures: Measures): String {
        val context = context
        val lengthUnits = a_2.c(presenter)

        val items = mutableListOf<String>()

        val mark: (Int, String?) -> Unit = { res, value ->
            if (value.isCorrectDecimalString()) {
                val text = lengthUnits.let { formatHeight(context, it, value, decimalFormat) }
                items += prefixLabel(res, text, context)
            }
        }

        listOf(
                R.string.calc_biceps_hint to measures.foldBiceps,
                R.string.calc_triceps_hint to measures.foldTriceps,
                R.string.calc_chest_hint to measures.foldChest,
                R.string.calc_axilla_hint to measures.foldAxilla,
                R.string.calc_abdomen_hint to measures.foldAbdomen,
                R.string.calc_suprailiac_hint to measures.foldSuprailiac,
                R.string.calc_subscapular_hint to measures.foldSubscapular,
                R.string.calc_lowerback_hint to measures.foldLowerback,
                R.string.calc_thigh_hint to measures.foldThigh,
                R.string.calc_calf_hint to measures.foldCalf
        ).forEach { mark(it.first, it.second) }

        // Because of the percent formatter, a stored fraction such as 0.21 appears as "21%".
        measures.fatPercentBySkinfolds
                ?.let { BigDecimal(it) }
                ?.takeIf { it.isCorrectDecimalString() }
                ?.let { percentFormat.format(it.toDouble()) }
                ?.let { prefixLabel(R.string.tracking_action_param_fat, it, context) }
                ?.apply { items += this }

        // Falls back to the no-data string when no skinfold or fat value passed validation.
        return if (items.isNotEmpty()) items.joinToString() else context.getString(R.string.no_data_label)
    }

}
