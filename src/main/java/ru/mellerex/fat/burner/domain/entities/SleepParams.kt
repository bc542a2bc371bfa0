/*
 * Optional sleep start and end Firebase timestamps, both null by default, passed as ActionParams.
 */
package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.Timestamp

data class SleepParams(
    var startTime: Timestamp? = null,
    var endTime: Timestamp? = null
): ActionParams()
