/*
 * Groups unit choices, reading font size, list filters and per-tracker option sets into one
 * immutable value, so any change needs copy() or a new instance.
 */
package ru.mellerex.fat.burner.domain.entities

/**
 * Every field has a default, so Settings() builds a complete default configuration.
 */
data class Settings(
    val massUnits: Int = 0,
    val lengthUnits: Int = 0,
    val waterUnits: Int = 0,
    val tasksExpanded: Boolean = false,
    val readFontSize: Int = 1,
    val historyFilter: ActionsFilter = ActionsFilter(),
    val foodFilter: FoodFilter = FoodFilter(),
    val recipesFilter: RecipesFilter = RecipesFilter(),
    val hasTrackersGlobalReference: Boolean = true,
    val weightTracker: WeightTrackerSets = WeightTrackerSets(),
    val girthsTracker: GirthsTrackerSets = GirthsTrackerSets(),
    val skinfoldsTracker: SkinfoldsTrackerSets = SkinfoldsTrackerSets(),
)
