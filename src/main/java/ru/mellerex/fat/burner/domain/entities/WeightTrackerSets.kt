/*
 * Immutable weight tracker options: an input mode, an optional goal kept as a String, and one show
 * flag per metric.
 */
package ru.mellerex.fat.burner.domain.entities

/**
 * Goal, BMI, perfect weight and every percent flag default to on, while every mass flag defaults
 * to off; since all properties are vals, changes go through copy().
 */
data class WeightTrackerSets(
    val weightTrackerInputMode: Int = 0,
    val weightGoal: String? = null,
    val showWeightGoal: Boolean = true,
    val showBmi: Boolean = true,
    val showPerfectWeight: Boolean = true,
    val showFatMass: Boolean = false,
    val showFatPercent: Boolean = true,
    val showWaterMass: Boolean = false,
    val showWaterPercent: Boolean = true,
    val showMuscleMass: Boolean = false,
    val showMusclePercent: Boolean = true,
    val showBoneMass: Boolean = false,
    val showBonePercent: Boolean = true,
    val showVisceralMass: Boolean = false,
    val showVisceralPercent: Boolean = true,
)
