package ru.mellerex.fat.burner.domain.entities

/**
 * Key: tracker_meal
 * Params: {
 * carbs: string
 * }
 */
data class MealParams(
    var carbs: String? = null
) : ActionParams()
