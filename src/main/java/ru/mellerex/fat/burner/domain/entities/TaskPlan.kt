/*
 * Immutable plan for one task type: an active flag, an alarm timestamp and three Long durations,
 * none with defaults.
 */
package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.Timestamp

data class TaskPlan(
    val taskType: String,
    val isActive: Boolean,
    val alarm: Timestamp,
    val interval: Long,
    val afterPassive: Long,
    val beforePassive: Long
)
