/*
 * Mutable ActionParams subtype carrying liters as a nullable String, null by default.
 */
package ru.mellerex.fat.burner.domain.entities

data class WaterParams(
    var liters   : String? = null
) : ActionParams()
