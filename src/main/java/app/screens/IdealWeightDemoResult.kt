/*
 * Fills the ideal-weight params with a fixed demo report instead of a computed one. The title
 * wraps the calculator title in the demo title template, the summary uses a fixed demo value, and
 * the caller-supplied calcId becomes the result id. The params object is changed in place and
 * returned, and its value field is left untouched.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.IdealWeightParams

/**
 * Подготовка демонстрационного результата калькулятора идеального веса.
 *
 * Формирует заранее заданный отчет без выполнения реальных вычислений.
 */
internal class IdealWeightDemoResult(
    private val params: IdealWeightParams,
    private val presenter: AppPresenter,
    private val calcId: String,
): () -> IdealWeightParams {

    override fun invoke(): IdealWeightParams {
        val context = presenter.context

        val txtStr = context.getString(R.string.calc_ideal_weight_report_demo)

        params.result = CalcResult(
            context.getString(
                R.string.demo_report_title,
                context.getString(R.string.calc_ideal_weight_title)
            ),
            context.getString(
                R.string.calc_ideal_weight_resume,
                context.getString(R.string.calc_ideal_weight_resume_demo_value)
            ),
            txtStr,
            calcId
        )

        return params
    }
}
