/*
 * Firestore-mapped record of one action; @Exclude keeps id out of the stored fields, and params
 * holds subtype-specific details.
 */
package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude

data class Action(
    @Exclude
    val id: String? = null,
    val type: String? = null,
    val typeGroup: String? = null,
    var timestamp: Timestamp? = null,
    var params: ActionParams? = null
)
