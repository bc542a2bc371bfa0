/*
 * Mutable holder for weight, age, gender and nine skinfold readings, used as a CalcParams, with
 * unset fields left null.
 */
package ru.mellerex.fat.burner.domain.entities

/**
 * Generated equals and hashCode use the current var values, so they change when a field is
 * reassigned.
 */
data class FatCaliperParams(
    var weight: String? = null,
    var age: Int? = null,
    var gender: Int = 0,
    var foldTriceps: String? = null,
    var foldAbdomen: String? = null,
    var foldSuprailiac: String? = null,
    var foldThigh: String? = null,
    var foldBiceps: String? = null,
    var foldChest: String? = null,
    var foldAxilla: String? = null,
    var foldSubscapular: String? = null,
    var foldCalf: String? = null
) : CalcParams()
