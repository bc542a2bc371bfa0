/*
 * Per-group visibility flags plus a date range chosen by its position in an enum.
 */
package ru.mellerex.fat.burner.domain.entities

data class ActionsFilter(
    val dateRangeIndex: Int = 2,
    val showStudy: Boolean = true,
    val showCalculators: Boolean = true,
    val showMeasures: Boolean = true,
    val showSleep: Boolean = true,
    val showWater: Boolean = true,
    val showMeal: Boolean = true
) {
    /**
     * The default 2 selects the third DateRange constant; an out-of-range index throws.
     */
    fun getDateRange(): DateRange = DateRange.values()[dateRangeIndex]
}
