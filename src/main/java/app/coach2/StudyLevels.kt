package app.coach2

import app.content.LessonCatalog

/**
 * The study level for a point total: a level counts once the points of every lesson up to and
 * including it are reached, so the intro alone leaves level 0 and all lessons give level 6.
 */
fun pointsToLevel(points: Int?): Int? = points?.let { value ->
    (1..6).lastOrNull { level ->
        value >= LessonCatalog.flatLessons.filter { it.level <= level }.sumOf { it.points }
    } ?: 0
}
