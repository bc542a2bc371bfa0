/*
 * Opens the food screen for the catalog calculator whose calcId is calc_water, and does nothing
 * when no calculator matches.
 */
package app.screens

import app.content.ToolCatalog
import app.content.CalcItem

class PassiveCalcLookup(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        ToolCatalog.calculators.firstOrNull { it is CalcItem && (it as CalcItem).calcId == "calc_water" }
            ?.let { (it as CalcItem).let { item -> owner.presenter.navigator.navigateTo(FoodScreenContent(item)) } }
    }
}
