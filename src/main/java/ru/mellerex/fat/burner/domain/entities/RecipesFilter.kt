/*
 * Recipe filter criteria; by default the liked-only restriction is off.
 */
package ru.mellerex.fat.burner.domain.entities

data class RecipesFilter(val onlyLiked: Boolean = false)
