/*
 * Fills an IdealMaleParams with a fixed demo CalcResult rather than a computed one. The title
 * wraps the ideal-male calculator title in demo_report_title, the summary uses a demo value, and
 * the report text is a demo string.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.IdealMaleParams

class IdealMaleDemoResult(
  val params: IdealMaleParams,
  val presenter: AppPresenter,
  val key: String
) : Function0<IdealMaleParams> {
  override operator fun invoke(): IdealMaleParams {
    val context = presenter.context
    // Only result changes, keeping the caller's key; params is returned as the same instance.
    params.result = CalcResult(context.getString(R.string.demo_report_title, context.getString(R.string.calc_ideal_male_title)), context.getString(R.string.calc_ideal_male_resume, context.getString(R.string.calc_ideal_male_resume_demo_value)), context.getString(R.string.calc_ideal_male_report_demo), key)
    return (params)
  }
}
