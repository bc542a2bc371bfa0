/*
 * Carries the string resource id used as a calculator group's label.
 */
package app.content

data class CalcGroup(
  val labelId: Int,
)
