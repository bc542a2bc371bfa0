package app.screens

import app.content.CalcItem
import app.content.ToolCatalog
import app.coach2.AppPresenter

/** Opens the BMI calculator, if the catalog has it. */
class OpenBmiCalcLambda(private val host: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Does nothing when no calculator item has id calc_bmi; entries that are not CalcItem are
        // skipped.
        ToolCatalog.calculators
            .firstOrNull { (it as? CalcItem)?.calcId == "calc_bmi" }
            ?.let { calc -> host.navigator.navigateTo(FoodScreenContent(calc as CalcItem)) }
    }
}
