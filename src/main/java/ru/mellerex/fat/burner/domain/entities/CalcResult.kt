/*
 * Calculator outcome texts plus calcId; every field defaults to an empty string, never null.
 */
package ru.mellerex.fat.burner.domain.entities

data class CalcResult(
    val title: String = "",
    val resume: String = "",
    val report: String = "",
    val calcId: String = ""
)
