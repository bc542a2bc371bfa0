/*
 * CPFC calculator inputs; gender and activityType are plain integer codes that default to 0.
 */
package ru.mellerex.fat.burner.domain.entities

data class CpfcParams(
    var height: String? = null,
    var weight: String? = null,
    var age: Int? = null,
    var gender: Int = 0,
    var activityType: Int = 0
) : CalcParams()
