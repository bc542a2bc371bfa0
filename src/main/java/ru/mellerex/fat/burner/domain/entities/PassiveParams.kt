package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.Timestamp

/**
 * Key: tracker_passive
 * Params: {
 * leftTime: timestamp,
 * rightTime: timestamp
 * }
 */
data class PassiveParams(
    var leftTime: Timestamp? = null,
    var rightTime: Timestamp? = null
) : ActionParams()
