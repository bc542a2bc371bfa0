/*
 * Describes one lesson with integer ids, points and level; only isDone is mutable.
 */
package app.content

data class StudyLesson(
    val lessonId: String,
    val imageId: Int,
    val titleId: Int,
    val descriptionId: Int,
    val points: Int,
    val level: Int,
    val step: Int = 0,
    val isHard: Boolean = false,
    var isDone: Boolean = false)
