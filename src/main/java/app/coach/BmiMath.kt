package app.coach

import kotlin.math.roundToInt

object BmiMath {
    /**
     * Grams of protein, fat and carbohydrates, in that order, for [energy] kcal: protein and
     * carbohydrates come per kg of [leanMass], and fat takes the rest of the energy at 9 kcal a
     * gram (4 for the others).
     */
    fun macros(leanMass: Double, energy: Int, proteinPerKg: Double, carbsPerKg: Double): IntArray {
        val protein = leanMass * proteinPerKg
        val carbs = leanMass * carbsPerKg
        val fat = (energy - 4 * (protein + carbs)) / 9
        return intArrayOf(protein.roundToInt(), fat.roundToInt(), carbs.roundToInt())
    }
}
