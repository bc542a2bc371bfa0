/*
 * Returns a FoodItem's uid, a FoodGroup's id as a string, and an empty string otherwise.
 */
package app.screens

import app.content.FoodGroup
import app.content.FoodItem

internal object ItemLabelMapper : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (it) {
            is FoodItem -> it.uid
            is FoodGroup -> it.id.toString()

            else -> ""
        }
    }
}
