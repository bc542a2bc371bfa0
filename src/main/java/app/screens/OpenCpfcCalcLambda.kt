package app.screens

import app.content.CalcItem
import app.content.ToolCatalog

/** Opens the CPFC calculator, if the catalog has it, through CalculatorSelectAction and its premium gate. */
class OpenCpfcCalcLambda(private val host: LessonScreen) : () -> Unit {
    override fun invoke() {
        // Does nothing when no calculator item has id calc_cpfc; entries that are not CalcItem are
        // skipped.
        ToolCatalog.calculators
            .firstOrNull { (it as? CalcItem)?.calcId == "calc_cpfc" }
            ?.let { calc -> CalculatorSelectAction(host.presenter, calc as CalcItem)() }
    }
}
