package ru.mellerex.fat.burner.domain.entities

/**
 * Params: {
 * level: integer,
 * points: integer
 * }
 */
data class LessonParams(
    var level: Int = 0,
    var points: Int = 0
) : ActionParams()
