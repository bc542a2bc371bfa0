/*
 * Holds one person's body measurements as nullable text, with integer age, heart rates and gender,
 * plus result fields that the calculation methods fill. The counting properties report how many
 * girths, skinfolds and body-composition values are filled in. Each with method returns a copy
 * whose own result fields are first set to null, then filled only when its required inputs pass
 * isCorrectDecimalString, so an old result never survives failed input. None of these methods
 * reads another's result fields, so they can be chained in any order.
 */
package ru.mellerex.fat.burner.domain.entities

import calculation.calculateBmi
import calculation.calculateFatPercentByGirths
import calculation.calculateFatPercentBySkinfolds
import calculation.calculatePerfectWeight
import calculation.calculateWeightByBmi
import calculation.isCorrectDecimalString
import calculation.parseDecimal
import calculation.parseDecimal as parseGirthDecimal
import calculation.parseDecimal as parseHeightDecimal
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Gender is an Int defaulting to 0 and goes to the calculation functions unchecked, while age must
 * pass the same check as the decimal inputs before use.
 */
data class Measures(
		val weight: String? = null,
		val height: String? = null,
		val age: Int? = null,
		val gender: Int = 0,
		val restRate: Int? = null,
		val thrRate: Int? = null,
		val circNeck: String? = null,
		val circChestMax: String? = null,
		val circChestTop: String? = null,
		val circChestBottom: String? = null,
		val circWaist: String? = null,
		val circAbdomen: String? = null,
		val circButtocks: String? = null,
		val circShoulderTop: String? = null,
		val circShoulderMax: String? = null,
		val circForearmMax: String? = null,
		val circWrist: String? = null,
		val circHipTop: String? = null,
		val circHipMiddle: String? = null,
		val circHipBottom: String? = null,
		val circKnee: String? = null,
		val circShin: String? = null,
		val circAnkle: String? = null,
		val foldTriceps: String? = null,
		val foldBiceps: String? = null,
		val foldChest: String? = null,
		val foldAxilla: String? = null,
		val foldSubscapular: String? = null,
		val foldAbdomen: String? = null,
		val foldSuprailiac: String? = null,
		val foldThigh: String? = null,
		val foldCalf: String? = null,
		val foldLowerback: String? = null,
		val fatPercent: String? = null,
		val waterPercent: String? = null,
		val musclePercent: String? = null,
		val bonePercent: String? = null,
		val visceralPercent: String? = null,
		val fatMass: String? = null,
		val waterMass: String? = null,
		val muscleMass: String? = null,
		val boneMass: String? = null,
		val visceralMass: String? = null,
		val bmi: String? = null,
		val bmiMaxNormWeight: String? = null,
		val bmiMinNormWeight: String? = null,
		val perfectWeight: String? = null,
		val fatPercentByGirths: String? = null,
		val fatPercentBySkinfolds: String? = null,
) {

	// Counts girth fields holding any non-blank text without parsing them, so malformed text still
	// counts; with neck "38", waist "80" and wrist " " the result is 2 of the 17.
	val girthsAmount get() = listOf(
			circWrist,
			circForearmMax,
			circShoulderMax,
			circShoulderTop,
			circNeck,
			circChestMax,
			circChestTop,
			circChestBottom,
			circWaist,
			circAbdomen,
			circButtocks,
			circHipTop,
			circHipMiddle,
			circHipBottom,
			circKnee,
			circShin,
			circAnkle,
	).count { !it.isNullOrBlank() }

	// Counts the ten skinfold fields the same way, by non-blank text only, with no number check.
	val skinfoldsAmount get() = listOf(
			foldBiceps,
			foldTriceps,
			foldChest,
			foldAxilla,
			foldAbdomen,
			foldSuprailiac,
			foldSubscapular,
			foldLowerback,
			foldThigh,
			foldCalf,
	).count { !it.isNullOrBlank() }

	// A parameter counts once if it is given either as a percent or as a mass
	val weightParamsAmount get() = run {
		// The two lists are paired by index, so they must keep the same order and length;
		// fatPercent "20" with fatMass "15" counts once, and waterMass alone adds one more, giving
		// 2.
		val percentParams = listOf(fatPercent, waterPercent, musclePercent, bonePercent, visceralPercent)
		val massParams = listOf(fatMass, waterMass, muscleMass, boneMass, visceralMass)
		(0..percentParams.lastIndex).count { index ->
			percentParams[index].isCorrectDecimalString() || massParams[index].isCorrectDecimalString()
		}
	}

	// Because the three BMI fields are cleared before the check, bad weight or height yields a
	// copy with all three null rather than old values.
	fun withBmi() = copy(
			bmi = null,
			bmiMaxNormWeight = null,
			bmiMinNormWeight = null,
	).run {
		val weightDec = weight?.parseDecimal()
		// parseHeightDecimal and parseGirthDecimal are import aliases of parseDecimal, so all
		// inputs are parsed the same way.
		val heightDec = height?.parseHeightDecimal()
		// 25.0 and 18.5 are the upper and lower BMI bounds of normal weight
		if (weightDec.isCorrectDecimalString() && heightDec.isCorrectDecimalString()) copy(
				bmi = calculateBmi(weightDec!!, heightDec!!).toString(),
				bmiMaxNormWeight = calculateWeightByBmi(25.0, heightDec.toDouble()).toString(),
				bmiMinNormWeight = calculateWeightByBmi(18.5, heightDec.toDouble()).toString(),
		) else this
	}

	// Requires weight, height, age, neck, waist and the buttocks girth; the other four girths are
	// optional and go to the calculation as null when absent.
	fun withFatPercentByGirths() = copy(
			fatPercentByGirths = null,
	).run {
		val weightDec = weight?.parseDecimal()
		val heightDec = height?.parseHeightDecimal()
		// Girths are parsed the same way as weight and height, so blank or malformed text gives
		// null and the required check rejects it.
		val neckDec = circNeck?.parseGirthDecimal()
		val waistDec = circWaist?.parseGirthDecimal()
		val hipTopDec = circButtocks?.parseGirthDecimal()
		if (
				weightDec.isCorrectDecimalString() &&
				heightDec.isCorrectDecimalString() &&
				age.isCorrectDecimalString() &&
				neckDec.isCorrectDecimalString() &&
				waistDec.isCorrectDecimalString() &&
				hipTopDec.isCorrectDecimalString()
		) {
			val wristDec = circWrist?.parseGirthDecimal()
			val forearmMaxDec = circForearmMax?.parseGirthDecimal()
			val gluteusDec = circHipTop?.parseGirthDecimal()
			val hipBottomDec = circShin?.parseGirthDecimal()
			// Only the first element of the returned result is used; it is divided by 100 to four
			// places with HALF_UP, so 23.456 becomes 0.2346.
			val result = calculateFatPercentByGirths(
					sex = gender,
					years = age!!,
					height = heightDec!!,
					weight = weightDec!!,
					neckCm = neckDec!!,
					waistCm = waistDec!!,
					hipsCm = hipTopDec!!,
					wristCm = wristDec,
					forearmCm = forearmMaxDec,
					gluteusCm = gluteusDec,
					lowerHipCm = hipBottomDec
			).first().toDouble()
			// Percent to fraction
			copy(fatPercentByGirths = result.toBigDecimal().divide(BigDecimal(100), 4, RoundingMode.HALF_UP).toString())
		} else copy(fatPercentByGirths = null)
	}

	// Requires age and the triceps, abdomen, suprailiac and thigh folds; weight and height are not
	// read here.
	fun withFatPercentBySkinfolds() = copy(
			fatPercentBySkinfolds = null
	).run {

		// Required folds are parsed the same way, so a blank or malformed fold gives null and the
		// check below rejects it.
		val tricepsFolderDec = foldTriceps?.parseDecimal()
		val abdomenFolderDec = foldAbdomen?.parseDecimal()
		val suprailiacFolderDec = foldSuprailiac?.parseDecimal()
		val thighFolderDec = foldThigh?.parseDecimal()
		if (
				age.isCorrectDecimalString() &&
				tricepsFolderDec.isCorrectDecimalString() &&
				abdomenFolderDec.isCorrectDecimalString() &&
				suprailiacFolderDec.isCorrectDecimalString() &&
				thighFolderDec.isCorrectDecimalString()
		) {
			val bicepsFolderDec = foldBiceps?.parseDecimal()
			val chestFolderDec = foldChest?.parseDecimal()
			val scapulaFolderDec = foldAxilla?.parseDecimal()
			val subscapulaFolderDec = foldSubscapular?.parseDecimal()
			val calfFolderDec = foldCalf?.parseDecimal()
			// The five remaining folds are optional and passed as null when absent. As above, only
			// the first element is kept, so 18.75 is stored as 0.1875.
			val result = calculateFatPercentBySkinfolds(
					sex = gender,
					years = age!!,
					triceps = tricepsFolderDec!!,
					abdomen = abdomenFolderDec!!,
					suprailiac = suprailiacFolderDec!!,
					thigh = thighFolderDec!!,
					biceps = bicepsFolderDec,
					chest = chestFolderDec,
					scapula = scapulaFolderDec,
					subscapula = subscapulaFolderDec,
					calf = calfFolderDec,
			).first().toDouble()
			// Percent to fraction
			copy(fatPercentBySkinfolds = result.toBigDecimal().divide(BigDecimal(100), 4, RoundingMode.HALF_UP).toString())
		} else copy(fatPercentBySkinfolds = null)
	}

	// Requires height, wrist girth and age; if any check fails, the cleared copy is returned, so
	// perfectWeight stays null. On success, the first element of the result is stored as text,
	// with no rounding.
	fun withPerfectWeight() = copy(
			perfectWeight = null,
	).run {
		val heightDecimal = height?.parseHeightDecimal()
		val wristDecimal = circWrist?.parseGirthDecimal()
		if (heightDecimal.isCorrectDecimalString() && wristDecimal.isCorrectDecimalString() && age.isCorrectDecimalString()) copy(
				perfectWeight = calculatePerfectWeight(
						heightCm = heightDecimal!!,
						wristCirc = wristDecimal!!,
						years = age!!,
						gender = gender
				).first().toString()
		) else this
	}
}
