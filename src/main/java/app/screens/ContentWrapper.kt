/*
 * Binds a CalcItem so ParamGroup can be shown through a composable call that takes no arguments.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.content.CalcItem

class ContentWrapper(private val calcItem: CalcItem, private val changed: Int) {
    @Composable
        operator fun invoke() {
        ParamGroup(calcItem)
    }
}
