/*
 * Groups one level's lessons with integer display ids and a premium flag.
 */
package app.content

data class StudyPart(
    val level: Int,
    val imageId: Int,
    val titleId: Int,
    val descriptionId: Int,
    val lessons: List<StudyLesson>,
    val isPremium: Boolean = false
)
