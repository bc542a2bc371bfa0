/*
 * Wraps FoodFilterScreen for a given food group as a composable lambda.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.content.FoodGroup

class ScreenContent(val params: FoodGroup, val changed: Int) {
    val invoke: @Composable () -> Unit = {
        FoodFilterScreen(params)
    }

}
