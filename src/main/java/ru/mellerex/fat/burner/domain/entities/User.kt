/*
 * Immutable user identity with a uid, an anonymous flag and an optional name.
 */
package ru.mellerex.fat.burner.domain.entities

data class User (
    val uid: String,
    val isAnonymous: Boolean,
    val name: String? = null
)
