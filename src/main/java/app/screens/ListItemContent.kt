/*
 * Draws row i of a mixed list: food items become filter rows and food groups become filter
 * screens. Other types draw nothing.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.content.FoodGroup
import app.content.FoodItem

class ListItemContent(private val items: List<Any>) {
    @Composable
    fun LazyItemScope.invoke(i: Int) {
        when (val value = items[i]) {
            is FoodItem -> FilterItemRow(value)
            is FoodGroup -> FoodFilterScreen(value)
        }
    }
}
