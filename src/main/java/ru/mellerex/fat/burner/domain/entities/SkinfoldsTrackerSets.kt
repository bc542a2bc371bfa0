/*
 * Stores an optional body-fat goal and one visibility flag for each skinfold site, and every flag
 * is on by default.
 */
package ru.mellerex.fat.burner.domain.entities

/**
 * fatGoal is a nullable String, so an unset goal is null rather than a number.
 */
data class SkinfoldsTrackerSets(
    val fatGoal: String? = null,
    val showFatGoal: Boolean = true,
    val showFat: Boolean = true,
    val showChest: Boolean = true,
    val showBiceps: Boolean = true,
    val showAxilla: Boolean = true,
    val showAbdomen: Boolean = true,
    val showSuprailiac: Boolean = true,
    val showThigh: Boolean = true,
    val showCalf: Boolean = true,
    val showSubscapular: Boolean = true,
    val showTriceps: Boolean = true,
    val showLowerback: Boolean = true,
)
