/*
 * Mutable CalcParams holder for heart-rate inputs; age and both rates start unset.
 */
package ru.mellerex.fat.burner.domain.entities

data class HeartRateParams(
    var age:Int? = null,
    var gender:Int = 0,
    var reportType: Int = 0,
    var restRate:Int? = null,
    var thrRate:Int? = null,
): CalcParams()
