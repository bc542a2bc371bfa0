/*
 * Holds a food group's id, resource ids, an amount defaulting to 0 and an optional description.
 */
package app.content

data class FoodGroup(
  val id: Int,
  val labelId: Int,
  val descId: Int,
  val imageId: Int,
  val filteredAmount: Int = 0,
  val description: String? = null,
)
