/*
 * Enum of five fixed date spans, ordered from WEEK through FULL.
 */
package ru.mellerex.fat.burner.domain.entities

enum class DateRange {
    WEEK,
    MONTH,
    QUARTER,
    THIS_YEAR,
    FULL,
}
