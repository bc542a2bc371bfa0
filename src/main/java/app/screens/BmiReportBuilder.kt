/*
 * Supplies a demo BMI report. When invoked with no arguments, it writes a CalcResult built from
 * fixed demo string resources into the given params and returns that same params object.
 */
package app.screens

import app.coach2.AppPresenter
import kotlin.jvm.functions.Function0
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.BmiParams
import ru.mellerex.fat.burner.domain.entities.CalcResult

class BmiReportBuilder(
    private val params: BmiParams,
    private val presenter: AppPresenter,
    private val calcType: String
) : Function0<BmiParams> {
    override fun invoke(): BmiParams {
        val resources = presenter.context
        // Any earlier result is replaced. The title wraps the BMI calculator title in the demo
        // title template, and calcId is passed through from the constructor.
        params.result = CalcResult(
            title = resources.getString(
                R.string.demo_report_title,
                resources.getString(R.string.calc_imt_title)
            ),
            resume = resources.getString(
                R.string.calc_imt_resume,
                resources.getString(R.string.calc_imt_resume_demo_value)
            ),
            report = resources.getString(R.string.calc_imt_report_demo),
            calcId = calcType
        )
        return params
    }
}
