/*
 * BMI calculator inputs, kept as strings, on top of the shared calculator output fields.
 */
package ru.mellerex.fat.burner.domain.entities

data class BmiParams(
    var height: String? = null,
    var weight: String? = null
) : CalcParams()
