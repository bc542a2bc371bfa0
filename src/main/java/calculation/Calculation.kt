package calculation

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.log10

/**
 * Measures are kept as text: weights in grams, heights, girths and skinfolds in metres. Blank or
 * malformed text gives null.
 */
fun String.parseDecimal(): BigDecimal? = trim().toBigDecimalOrNull()

/**
 * True when the value's text is a decimal above zero. Null, blank, malformed, zero and negative
 * values count as not measured.
 */
fun Any?.isCorrectDecimalString(): Boolean = (this?.toString()?.parseDecimal()?.signum() ?: 0) > 0

/**
 * Body mass index in kg/m² from grams and metres, rounded half up to two decimals: 80000 g at
 * 1.8 m gives 24.69.
 */
fun calculateBmi(weight: BigDecimal, height: BigDecimal): BigDecimal =
    weight.divide(height * height * BigDecimal(1000), 2, RoundingMode.HALF_UP)

/**
 * The weight in whole grams that gives [bmi] at [height] metres: 25 at 1.8 m gives 81000.
 */
fun calculateWeightByBmi(bmi: Double, height: Double): BigDecimal =
    BigDecimal(bmi * height * height * 1000).setScale(0, RoundingMode.HALF_UP)

/**
 * Ideal weights in whole grams from the height and the wrist girth in metres; a [gender] above 0
 * is a man. Index 0 is Creff's formula, the only one that uses the age and the frame read from
 * the wrist (above 0.17 m broad, from 0.15 m normal, below that slender). Then come Devine,
 * Robinson, Miller, Hamwi and Lorentz, which use the height and the sex.
 */
fun calculatePerfectWeight(heightCm: BigDecimal, wristCirc: BigDecimal, years: Int, gender: Int): List<BigDecimal> {
    val male = gender > 0
    val cm = heightCm.toDouble() * 100
    val inchesOver5Feet = cm / 2.54 - 60
    val wrist = wristCirc.toDouble()
    val frame = if (wrist > 0.17) 1.1 else if (wrist >= 0.15) 1.0 else 0.9
    val kilograms = listOf(
        (cm - 100 + years / 10.0) * 0.9 * frame,
        (if (male) 50.0 else 45.5) + 2.3 * inchesOver5Feet,
        if (male) 52 + 1.9 * inchesOver5Feet else 49 + 1.7 * inchesOver5Feet,
        if (male) 56.2 + 1.41 * inchesOver5Feet else 53.1 + 1.36 * inchesOver5Feet,
        if (male) 48 + 2.7 * inchesOver5Feet else 45.5 + 2.2 * inchesOver5Feet,
        cm - 100 - (cm - 150) / (if (male) 4 else 2),
    )
    return kilograms.map { BigDecimal(it * 1000).setScale(0, RoundingMode.HALF_UP) }
}

/**
 * Body fat percent from girths, with the height and the girths in metres and the weight in
 * grams; a [sex] above 0 is a man. Index 1 is the US Navy formula (neck, waist, hips and height).
 * Index 2 is Covert Bailey's: the wrist, and the forearm for a man or the hip top and the shin
 * for a woman. Index 3 is the YMCA lean-mass formula: weight and waist for a man; weight, wrist,
 * waist, hips and forearm for a woman. A formula missing one of its girths gives 0.0, and index 0
 * is the mean of the others that are not 0.0.
 */
fun calculateFatPercentByGirths(
    years: Int,
    sex: Int,
    height: BigDecimal,
    weight: BigDecimal,
    neckCm: BigDecimal,
    waistCm: BigDecimal,
    hipsCm: BigDecimal,
    wristCm: BigDecimal?,
    forearmCm: BigDecimal?,
    gluteusCm: BigDecimal?,
    lowerHipCm: BigDecimal?,
): List<Double> {
    val male = sex > 0
    fun cm(metres: BigDecimal) = metres.toDouble() * 100
    fun inches(metres: BigDecimal) = metres.toDouble() / 0.0254

    val navy = if (male) {
        495 / (1.0324 - 0.19077 * log10(cm(waistCm) - cm(neckCm)) + 0.15456 * log10(cm(height))) - 450
    } else {
        495 / (1.29579 - 0.35004 * log10(cm(waistCm) + cm(hipsCm) - cm(neckCm)) + 0.221 * log10(cm(height))) - 450
    }

    val bailey = when {
        wristCm == null -> 0.0
        male -> forearmCm?.let {
            inches(waistCm) + 0.5 * inches(hipsCm) - (if (years <= 30) 3.0 else 2.7) * inches(it) - inches(wristCm)
        } ?: 0.0
        gluteusCm != null && lowerHipCm != null ->
            inches(hipsCm) + (if (years <= 30) 0.8 else 1.0) * inches(gluteusCm) - 2 * inches(lowerHipCm) - inches(wristCm)
        else -> 0.0
    }

    val pounds = weight.toDouble() / 453.59237
    val leanPounds = when {
        male -> 1.082 * pounds + 94.42 - 4.15 * inches(waistCm)
        wristCm != null && forearmCm != null -> 0.732 * pounds + 8.987 + inches(wristCm) / 3.14 -
                0.157 * inches(waistCm) - 0.249 * inches(hipsCm) + 0.434 * inches(forearmCm)
        else -> null
    }
    val ymca = leanPounds?.let { (pounds - it) * 100 / pounds } ?: 0.0

    val methods = listOf(navy, bailey, ymca)
    return listOf(methods.filter { it != 0.0 }.average()) + methods
}

/**
 * Body fat percent from skinfolds in metres (the formulas take millimetres); a [sex] above 0 is a
 * man and [scapula] is the axilla fold. Index 1 is Jackson–Pollock's four folds (triceps, abdomen,
 * suprailiac, thigh). Index 2 is Jackson–Pollock's seven folds (adding chest, axilla and
 * subscapular) and index 3 Durnin–Womersley's (biceps, triceps, subscapular, suprailiac), both
 * through Siri's density equation. Index 4 is Yuhasz's six folds (the four plus subscapular and
 * calf). A formula missing one of its folds gives 0.0, and index 0 is the mean of the others that
 * are not 0.0.
 */
fun calculateFatPercentBySkinfolds(
    years: Int,
    sex: Int,
    triceps: BigDecimal,
    abdomen: BigDecimal,
    suprailiac: BigDecimal,
    thigh: BigDecimal,
    biceps: BigDecimal?,
    chest: BigDecimal?,
    scapula: BigDecimal?,
    subscapula: BigDecimal?,
    calf: BigDecimal?,
): List<Double> {
    val male = sex > 0
    fun mm(metres: BigDecimal) = metres.toDouble() * 1000
    fun siri(density: Double) = 495 / density - 450

    val sum4 = mm(triceps) + mm(abdomen) + mm(suprailiac) + mm(thigh)
    val jacksonPollock4 = if (male) {
        0.29288 * sum4 - 0.0005 * sum4 * sum4 + 0.15845 * years - 5.76377
    } else {
        0.29669 * sum4 - 0.00043 * sum4 * sum4 + 0.02963 * years + 1.4072
    }

    val jacksonPollock7 = if (chest != null && scapula != null && subscapula != null) {
        val sum7 = sum4 + mm(chest) + mm(scapula) + mm(subscapula)
        siri(
            if (male) 1.112 - 0.00043499 * sum7 + 0.00000055 * sum7 * sum7 - 0.00028826 * years
            else 1.097 - 0.00046971 * sum7 + 0.00000056 * sum7 * sum7 - 0.00012828 * years
        )
    } else 0.0

    val durninWomersley = if (biceps != null && subscapula != null) {
        val log = log10(mm(biceps) + mm(triceps) + mm(subscapula) + mm(suprailiac))
        // (c, m) of D = c - m * log10(sum) for the age bands <17, 17-19, 20-29, 30-39, 40-49, 50+
        val (c, m) = if (male) {
            when {
                years < 17 -> 1.1533 to 0.0643
                years < 20 -> 1.162 to 0.063
                years < 30 -> 1.1631 to 0.0632
                years < 40 -> 1.1422 to 0.0544
                years < 50 -> 1.162 to 0.07
                else -> 1.1715 to 0.0779
            }
        } else {
            when {
                years < 17 -> 1.1369 to 0.0598
                years < 20 -> 1.1549 to 0.0678
                years < 30 -> 1.1599 to 0.0717
                years < 40 -> 1.1423 to 0.0632
                years < 50 -> 1.1333 to 0.0612
                else -> 1.1339 to 0.0645
            }
        }
        siri(c - m * log)
    } else 0.0

    val yuhasz = if (subscapula != null && calf != null) {
        val sum6 = sum4 + mm(subscapula) + mm(calf)
        if (male) 0.1051 * sum6 + 2.585 else 0.1548 * sum6 + 3.58
    } else 0.0

    val methods = listOf(jacksonPollock4, jacksonPollock7, durninWomersley, yuhasz)
    return listOf(methods.filter { it != 0.0 }.average()) + methods
}
