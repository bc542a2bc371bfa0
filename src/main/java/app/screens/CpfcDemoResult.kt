/*
 * Fills a CpfcParams with a fixed demo CalcResult instead of a computed one. The title wraps the
 * calculator title in demo_report_title, and the summary and report come from demo strings.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.CpfcParams

class CpfcDemoResult(
  val params: CpfcParams,
  val presenter: AppPresenter,
  val key: String
) : Function0<CpfcParams> {
  override operator fun invoke(): CpfcParams {
    val context = presenter.context
    // Only result is replaced, with the caller's key stored in it; the same params object is
    // returned.
    params.result = CalcResult(context.getString(R.string.demo_report_title, context.getString(R.string.calc_cpfc_title)), context.getString(R.string.calc_cpfc_resume, context.getString(R.string.calc_cpfc_resume_demo_value)), context.getString(R.string.calc_cpfc_report_demo), key)
    return (params)
  }
}
