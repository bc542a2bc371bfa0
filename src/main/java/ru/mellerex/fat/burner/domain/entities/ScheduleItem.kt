/*
 * Describes one scheduled entry with its type, alarm, interval, start, end and last-done times;
 * every field is nullable and defaults to null.
 */
package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.firestore.Exclude
import com.google.firebase.Timestamp

data class ScheduleItem(
    @Exclude val id: String? = null,
    val type: String? = null,
    val timestamp: Timestamp? = null,
    val alarmTime: Timestamp? = null,
    val interval: Long? = null,
    val startTime: Timestamp? = null,
    val endTime: Timestamp? = null,
    val lastDoneTime: Timestamp? = null
)
