/*
 * Mutable CalcParams holder for male measurements as nullable strings, plus an integer report type
 * defaulting to 0, which adds wrist and forearm girths.
 */
package ru.mellerex.fat.burner.domain.entities

data class IdealMaleParams(
    var reportType: Int = 0,
    var circWrist: String? = null,
    var height: String? = null,
    var weight: String? = null,
    var circNeck: String? = null,
    var circShoulderMax: String? = null,
    var circForearmMax: String? = null,
    var circChestMax: String? = null,
    var circWaist: String? = null,
    var circButtocks: String? = null,
    var circHipTop: String? = null,
    var circShin: String? = null,
):CalcParams()
