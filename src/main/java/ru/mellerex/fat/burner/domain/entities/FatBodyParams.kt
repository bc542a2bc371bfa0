/*
 * Mutable holder for height, weight, age, gender and seven circumference readings, used as a
 * CalcParams; measurements stay nullable strings, while gender defaults to 0.
 */
package ru.mellerex.fat.burner.domain.entities

data class FatBodyParams(
    var height: String? = null,
    var weight: String? = null,
    var age: Int? = null,
    var gender: Int = 0,
    var circNeck: String? = null,
    var circWaist: String? = null,
    var circButtocks: String? = null,
    var circWrist: String? = null,
    var circForearmMax: String? = null,
    var circHipTop: String? = null,
    var circShin: String? = null
) : CalcParams()
