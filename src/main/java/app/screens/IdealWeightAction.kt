package app.screens

import app.content.CalcItem
import app.content.ToolCatalog

/**
 * The coach "calc" task's action: opens the ideal weight calculator, if the catalog has it,
 * through CalculatorSelectAction and its premium gate.
 */
class IdealWeightAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() {
        ToolCatalog.calculators
            .firstOrNull { (it as? CalcItem)?.calcId == "calc_ideal_weight" }
            ?.let { calc -> CalculatorSelectAction(screen.presenter, calc as CalcItem)() }
    }
}
