/*
 * Describes one calculator entry by id, resource ids and a premium flag that defaults to false.
 */
package app.content

data class CalcItem(
  val calcId: String,
  val imageId: Int,
  val titleId: Int,
  val descriptionId: Int,
  val isPremium: Boolean = false,
)
