/*
 * Builds the calorie and macronutrient report from a CpfcParams holding height, weight, age,
 * gender and activity type, and writes the report back into that same object. The presenter's
 * profileController supplies the context, units and number format for the input summary lines.
 * Five energy estimates come from a clamped height, a mass value derived from it, age and sex.
 * They are averaged, scaled by an activity factor and split into intake targets through
 * BmiMath.macros. All figures go into one calc_cpfc_report string.
 */
package app.screens

import app.coach.BmiMath
import app.coach.metersToInches
import app.coach.toHundredths
import app.coach2.AppPresenter
import app.coach2.genderToCode
import app.coach2.sortDirectionToIndex
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import app.timeutil.labelFromArray
import app.timeutil.prefixLabel
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.CpfcParams
import java.math.BigDecimal
import java.util.Locale

class CpfcReportBuilder(
  val presenter: AppPresenter,
  val cpfcParams: CpfcParams
) : Function0<CpfcParams> {
  override operator fun invoke(): CpfcParams {
    val controller = presenter.profileController
    // Age, height and weight are read with !!, so a null in any of them throws a
    // NullPointerException.
    val ageInt = cpfcParams.age!!
    val gender = cpfcParams.gender

    // When genderToCode gives a value below 1, sex is true, and it picks the first branch of every
    // two-way formula below.
    val sex = genderToCode(gender) < 1
    val params = ArrayList<String>()

    val heightString = formatHeight(controller.context, controller.points, cpfcParams.height!!, controller.integerFormat)
    params.add(prefixLabel(R.string.calc_height_hint, heightString, controller.context))
    val weightString = formatWeight(controller.context, controller.massUnits2, cpfcParams.weight!!, controller.integerFormat)
    params.add(prefixLabel(R.string.calc_weight_hint, weightString, controller.context))
    params.add(prefixLabel(R.string.calc_age_hint, controller.context.resources.getQuantityString(R.plurals.years_plurals, ageInt, ageInt), controller.context))
    params.add(labelFromArray(controller.context, R.string.calc_sex_hint, R.array.sex_input_labels, sortDirectionToIndex(gender)))
    // activityType indexes calc_cpfc_activity_labels directly, so a value outside that array
    // throws; the same value later picks the activity factor.
    val label =
      controller.context.getString(R.string.calc_cpfc_activity).lowercase(Locale.getDefault()) + ": " + controller.context.resources.getStringArray(R.array.calc_cpfc_activity_labels)[cpfcParams.activityType].lowercase(Locale.getDefault())
    params.add(label)

    var idm = BigDecimal(cpfcParams.height!!)
    // Height is clamped to 1.1..2.5, so 3.0 becomes 2.5 and 0.9 becomes 1.1; weight is only
    // displayed and never enters the estimates.
    idm = idm.coerceIn(BigDecimal(1.1), BigDecimal(2.5))

    val idmRounded = idm.toHundredths()
    // ffm is the mean of two linear height formulas. For sex true it equals (98.6 + 3.56 × (inches
    // − 60)) / 2, so if metersToInches returns 70, ffm is 67.1.
    var ffm = (if (sex) {
      val heightInchesAdjusted = (idm.metersToInches(10) - 60.0) * 1.36
      val heightInches = idm.metersToInches(10)
      val ffmFemale1: Double = 45.5 + ((heightInches - 60.0) * 2.2)
      ffmFemale1 + 53.1 + heightInchesAdjusted
    } else {
      val heightInchesAdjusted = (idm.metersToInches(10) - 60.0) * 1.41
      val ffmMale1: Double = 48.0 + ((idm.metersToInches(10) - 60.0) * 2.7)
      ffmMale1 + 56.2 + heightInchesAdjusted
    }) / 2

    // ffmMin shrinks ffm, e.g. 67.1 × 0.8 ≈ 53.7 for sex true, and is the mass passed to every
    // BmiMath.macros call.
    val ffmMin = ffm * if (sex) 0.8 else 0.85

    // Five energy estimates; their average is the base daily need
    val bmrObj = ArrayList<Double>()
    val bmr1 =
      9.99 * ffm + 6.25 * idmRounded - 4.92 * ageInt + if (sex) -161 else 5
    bmrObj.add(bmr1)

    val bmr2 = if (sex) {
      3.098 * idmRounded + (9.247 * ffm + 447.593) - 4.330 * ageInt
    } else {
      4.799 * idmRounded + (13.397 * ffm + 88.362) - 5.677 * ageInt
    }
    bmrObj.add(bmr2)

    // Three age bands apply: above 60, 31 to 60, and 30 or below. The result is multiplied by 240
    // when added.
    val bmr3 = if(sex) {
      if (ageInt > 60) {
        0.038 * ffm + 2.755
      } else if (ageInt > 30) {
        0.034 * ffm + 3.538
      } else {
        0.062 * ffm + 2.036
      }

    } else {
      if (ageInt > 60) {
        0.0491 * ffm + 2.459
      } else if (ageInt > 30) {
        0.0484 * ffm + 3.653
      } else {
        0.063 * ffm + 2.896
      }
    }

    bmrObj.add(240.0 * bmr3)

    // This fourth estimate is the only one built from ffmMin instead of ffm.
    bmrObj.add(370.0 + 21.6 * ffmMin)
    bmrObj.add(if (sex) {
      665 + (9.6 * ffm) + (1.8 * idmRounded) - (4.7 * ageInt)
    } else {
      66 + (13.7 * ffm) + (5 * idmRounded) - (6.8 * ageInt)
    })

    // energyNeed truncates the mean, while energyAverage stays fractional for the warning
    // comparisons in the report.
    val energyAverage = bmrObj.average()
    val energyNeed = energyAverage.toInt()

    val proteinMin = BmiMath.macros(ffmMin, energyNeed, 1.0, 0.8)

    // Type 1 gives 1.4, type 2 gives 1.7, and any other value gives 1.2; with a mean of 1600 and
    // type 1, needs is 2240.
    val activityFactor = when (cpfcParams.activityType) {
      1 -> 1.4
      2 -> 1.7
      else -> 1.2
    }

    val needs = (energyAverage * activityFactor).toInt()

    val proteinNorm = BmiMath.macros(ffmMin, needs, if (sex) 1.5 else 2.0, 1.0)

    // Each estimate is scaled on its own, so the scaled list keeps the same order as bmrObj.
    val activityNeed = bmrObj.map { it * activityFactor }

    // The goal variants scale needs and truncate: for needs 2240 they give 1904 (×0.85), 2016
    // (×0.9) and 2576 (×1.15).
    val endure =
      BmiMath.macros(ffmMin, (needs * 0.85).toInt(), if (sex) 1.5 else 1.7, 1.0)
    val forSyllable1 =
      controller.context.getString(R.string.calc_cpfc_report_calc, (needs * 0.85).toInt(), endure[0], endure[1], endure[2])

    val weightloss = (needs * 0.9).toInt()
    val lossWeight =
      BmiMath.macros(ffmMin, weightloss, 1.8, carbsPerKg = 1.5)
    val forSyllable2 =
      controller.context.getString(R.string.calc_cpfc_report_calc, weightloss, lossWeight[0], lossWeight[1], lossWeight[2])

    val gainWeight = BmiMath.macros(ffmMin, (needs * 1.15).toInt(), if(sex) 2.5 else 3.0, 1.5)
    val forSyllable3 =
      controller.context.getString(R.string.calc_cpfc_report_calc, (needs * 1.15).toInt(), gainWeight[0], gainWeight[1], gainWeight[2])

    // Entries 0 and 1 both take the else branch, index 2 uses needs × 1.2 and index 3 uses needs
    // itself. Every entry prints needs as its calorie figure.
    val forSyllableArray = Array(4) { index ->
      val kekDiet: IntArray = when (index) {
        2 -> BmiMath.macros(ffmMin, (needs * 1.2).toInt(), 1.0, 0.8)
        3 -> BmiMath.macros(ffmMin, needs, 1.5, 1.5)
        else -> BmiMath.macros(ffmMin, weightloss, 2.0, carbsPerKg = 1.5)
      }
      controller.context.getString(
        R.string.calc_cpfc_report_calc,
        needs,
        kekDiet[0],
        kekDiet[1],
        kekDiet[2])
    }

    // The arguments are positional and must follow calc_cpfc_report's placeholders. In order: the
    // joined input lines, base macros, five estimates, activity macros, five scaled estimates, the
    // goal lines with optional warnings, then the four extra variants.
    val calcParams = controller.context.getString(R.string.calc_cpfc_report,
      params.joinToString(),
      controller.context.getString(R.string.calc_cpfc_report_calc, energyNeed, proteinMin[0], proteinMin[1], proteinMin[2]),
      controller.context.getString(R.string.calc_cpfc_report_energy, bmrObj[0].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, bmrObj[1].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, bmrObj[2].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, bmrObj[3].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, bmrObj[4].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_calc, needs, proteinNorm[0], proteinNorm[1], proteinNorm[2]),
      controller.context.getString(R.string.calc_cpfc_report_energy, activityNeed[0].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, activityNeed[1].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, activityNeed[2].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, activityNeed[3].toInt()),
      controller.context.getString(R.string.calc_cpfc_report_energy, activityNeed[4].toInt()),
      forSyllable1,
      if ((needs * 0.85).toInt() < energyAverage) controller.context.getString(R.string.calc_cpfc_report_warning) else "",
      forSyllable2,
      if (weightloss < energyAverage) controller.context.getString(R.string.calc_cpfc_report_warning) else "",
      forSyllable3,
      forSyllableArray[0],
      forSyllableArray[1],
      forSyllableArray[2],
      forSyllableArray[3]
    )

    // The same cpfcParams is mutated and returned; value holds needs, the activity-scaled figure,
    // not energyNeed.
    cpfcParams.result = CalcResult(controller.context.getString(R.string.calc_cpfc_title), controller.context.getString(R.string.calc_cpfc_resume, needs.toString()), calcParams, "calc_cpfc")
    cpfcParams.value = needs.toDouble()
    return cpfcParams
  }
}
