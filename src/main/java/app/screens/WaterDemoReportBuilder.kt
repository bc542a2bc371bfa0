/*
 * Supplies a demo water-norm report. Invoking it replaces the params result with a CalcResult
 * built from demo string resources, then returns the same params object as CalcParams.
 */
package app.screens

import app.coach2.AppPresenter
import kotlin.jvm.functions.Function0
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.WaterNormParams

class WaterDemoReportBuilder(
    private val params: WaterNormParams,
    private val presenter: AppPresenter,
    private val calcType: String
) : Function0<CalcParams> {
    override fun invoke(): CalcParams {
        val resources = presenter.context
        // The resume inserts a fixed demo value into the regular resume template, so the layout
        // matches a real report while the number stays constant.
        params.result = CalcResult(
            title = resources.getString(
                R.string.demo_report_title,
                resources.getString(R.string.calc_water_title)
            ),
            resume = resources.getString(
                R.string.calc_water_resume,
                resources.getString(R.string.calc_water_resume_demo_value)
            ),
            report = resources.getString(R.string.calc_water_report_demo),
            calcId = calcType
        )
        return params
    }
}
