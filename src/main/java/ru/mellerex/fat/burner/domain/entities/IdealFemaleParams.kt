/*
 * Mutable CalcParams holder for female body measurements, each kept as a nullable string with no
 * parsing or validation here.
 */
package ru.mellerex.fat.burner.domain.entities

data class IdealFemaleParams(
    var height: String? = null,
    var circNeck: String? = null,
    var circShoulderTop: String? = null,
    var circChestMax: String? = null,
    var circWaist: String? = null,
    var circButtocks: String? = null,
    var circHipTop: String? = null,
    var circShin: String? = null,
    var weight: String? = null
): CalcParams()
