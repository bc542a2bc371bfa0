/*
 * Holds the food list filter state as an immutable value; its defaults are zero indexes, onlyLiked
 * off and empty lists.
 */
package ru.mellerex.fat.burner.domain.entities

data class FoodFilter(
    val levelIndex: Int = 0,
    val toleranceIndex: Int = 0,
    val onlyLiked: Boolean = false,
    val collapsedGroups: List<Int> = emptyList(),
    val expandedGroups: List<Int> = emptyList(),
    val likedItems: List<String> = emptyList()
)
