/*
 * Immutable task record with symbol, color and label ids, optional dates and status, and count and
 * position defaulting to zero.
 */
package ru.mellerex.fat.burner.domain.entities

import java.util.Date

data class Task (
    val type: String,
    val symbol: String,
    val colorId: Int,
    val labelId: Int,
    val date: Date? = null,
    val secondaryDate: Date? = null,
    val status: String? = null,
    val count: Int = 0,
    val position: Int = 0,
    val weighty: Boolean = false
)
