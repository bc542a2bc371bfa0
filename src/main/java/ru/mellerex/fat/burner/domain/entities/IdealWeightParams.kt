package ru.mellerex.fat.burner.domain.entities

/**
 * Ключ calc_ideal_weight
 * Params: {
 *      height: string,
 *      circWrist: string,
 *      age: integer,
 *      gender: integer
 * }
 */
data class IdealWeightParams(
    var height: String? = null,
    var circWrist: String? = null,
    var age: Int? = null,
    var gender: Int = 0,
) : CalcParams()
