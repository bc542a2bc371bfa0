/*
 * Produces a canned demo report for the fat-body calculation instead of computing one from the
 * inputs. Invoking it reads the title, summary and report texts from string resources through the
 * presenter's context. It stores them with dest as a CalcResult on the given params and returns
 * that same params object, now mutated.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.FatBodyParams

class FatBodyDemoResult(
    private val p: FatBodyParams,
    private val presenter: AppPresenter,
    private val dest: String) : Function0<FatBodyParams> {
    override fun invoke(): FatBodyParams {
        val context = presenter.context
        val title = context.getString(R.string.demo_report_title, context.getString(R.string.calc_fat_body_title))
        val resume  = context.getString(R.string.calc_fat_body_resume, context.getString(R.string.calc_fat_body_resume_demo_value))
        val report = context.getString(R.string.calc_fat_body_report_demo)
        p.result = CalcResult(title, resume, report, dest)
        return p
    }
}
