package app.screens

import app.billing.NavigationDecorator
import app.content.CalcItem
import app.content.ToolCatalog

/** Opens the CPFC calculator, if the catalog has it. */
class OpenCpfcCalcLambda(private val host: LessonScreen) : () -> Unit {
    override fun invoke() {
        // Does nothing when no calculator item has id calc_cpfc; entries that are not CalcItem are
        // skipped.
        ToolCatalog.calculators
            .firstOrNull { (it as? CalcItem)?.calcId == "calc_cpfc" }
            ?.let { calc -> NavigationDecorator.navigateTo(host.presenter.navigator, FoodScreenContent(calc as CalcItem)) }
    }
}
