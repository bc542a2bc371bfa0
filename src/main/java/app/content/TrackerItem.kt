/*
 * Pairs a tracker id with integer image, title and description ids.
 */
package app.content

data class TrackerItem(
    val trackerId: String,
    val imageId: Int,
    val titleId: Int,
    val descriptionId: Int,
)
