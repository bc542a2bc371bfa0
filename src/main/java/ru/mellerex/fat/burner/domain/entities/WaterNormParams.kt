/*
 * Mutable CalcParams subtype holding water norm inputs; every property has a default, so it can be
 * built empty.
 */
package ru.mellerex.fat.burner.domain.entities

/**
 * Weight stays a nullable String, and this class neither parses nor checks it.
 */
data class WaterNormParams(
    var weight              : String?    = null,
    var activityType             : Int        = 0,
    var hasWarm            : Boolean    = false,
    var hasCoffee          : Boolean    = false,
    var hasSick            : Boolean    = false,
    var hasDiet            : Boolean    = false,
    var hasPregnancy       : Boolean    = false,
    var hasGV              : Boolean    = false
) : CalcParams()
