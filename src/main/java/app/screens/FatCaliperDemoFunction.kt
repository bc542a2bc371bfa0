/*
 * Fills a FatCaliperParams with a fixed demo result rather than a computed one. The class is a
 * function value, so the caller runs it through invoke() and gets back the same params instance it
 * was built with, now carrying the result.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.FatCaliperParams

class FatCaliperDemoFunction(
    private val params: FatCaliperParams,
    private val presenter: AppPresenter,
    private val locale: String
) : () -> CalcParams {

    override fun invoke(): CalcParams {
        with(presenter.context) {
            // The demo title wraps the caliper title in the demo_report_title format. The locale
            // from the constructor is passed as the fourth CalcResult argument.
            this@FatCaliperDemoFunction.params.result = CalcResult(
                getString(
                    R.string.demo_report_title,
                    getString(R.string.calc_fat_caliper_title)
                ),
                getString(
                    R.string.calc_fat_caliper_resume,
                    getString(R.string.calc_fat_caliper_resume_demo_value)
                ),
                getString(R.string.calc_fat_caliper_report_demo),
                locale
            )
            return this@FatCaliperDemoFunction.params
        }
    }

}
