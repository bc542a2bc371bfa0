/*
 * Open base for per-action parameters, giving every subclass a free-text comment.
 */
package ru.mellerex.fat.burner.domain.entities

open class ActionParams(
    var comment: String? = null,
)
