package ru.mellerex.fat.burner.domain.entities

/**
 * Key: tracker_weight, tracker_girths, tracker_skinfolds
 * Params: {
 * measures: object,
 * amount: integer
 * }
 */
data class MeasuresParams(
    var measures: Measures? = null,
    var amount: Int? = null
) : ActionParams()
