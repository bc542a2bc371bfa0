/*
 * Composable wrapper that renders FilterItemRow for the captured food item; changedFlags is
 * ignored.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.content.FoodItem

private class ScreenContent2(private val content: FoodItem, @Suppress("UNUSED_PARAMETER") changedFlags: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FilterItemRow(content)
    }
}
