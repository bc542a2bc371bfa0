/*
 * Estimates maximum heart rate and training-zone ranges from the inputs in HeartRateParams, then
 * writes a localized report back onto them. It averages five age-based formulas. It then builds
 * zone ranges either from a threshold heart rate (reportType 1) or from the resting heart rate in
 * the Karvonen branch. All text comes from string resources through the presenter's profile
 * controller context. Defaults chosen for missing rates are stored on params, and the same params
 * object is returned with result and value set.
 */
package app.screens

import androidx.compose.foundation.lazy.layout.r_2
import app.billing.CurrencyFormatter.Companion.calcSliderPosition
import app.billing.CurrencyFormatter.Companion.calcSliderValue
import app.coach2.AppPresenter
import app.coach2.genderToCode
import app.coach2.sortDirectionToIndex
import app.timeutil.labelFromArray
import app.timeutil.prefixLabel
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import ru.mellerex.fat.burner.domain.entities.HeartRateParams
import kotlin.math.min

class HeartRateReportBuilder(private val presenter : AppPresenter, private val params : HeartRateParams) : () -> HeartRateParams {
    override fun invoke(): HeartRateParams {
        val controller = presenter.profileController
        val context = controller.context

        // age must be set before invoking, or the !! throws. It is a var so the cap below can
        // replace it after the labels have already used the real age.
        var age = params.age!!

        val sex = genderToCode(params.gender)
        // Collects the human-readable input summary for the report; it is later joined with
        // commas.
        val bys = arrayListOf<String>()

        val ageLabel = context.resources.getQuantityString(R.plurals.years_plurals, age, age)
        bys.add(prefixLabel(R.string.calc_age_hint,ageLabel, context = context))
        bys.add(labelFromArray(context, R.string.calc_sex_hint, R.array.sex_input_labels, sortDirectionToIndex(params.gender)))
        bys.add(labelFromArray(context, R.string.calc_heart_rate_zone_type, R.array.calc_heart_rate_zone_type_labels, params.reportType))
        val srcList = arrayListOf<Double>()
        // Max heart rate estimates by several formulas; age is capped at 90
        age = min(age, 90)
        // sex > 0 selects the first coefficient set in both sex-dependent formulas. Example for
        // age 40 with sex > 0: Wallace is about 181.9, Tanaka 180, 208 - 0.7*40 = 180,
        // Favouratskiy 178.4 and 220 - 40 = 180.
        val wallaceFormula = if (sex > 0) 203.7 / (1 + Math.exp(0.033 * (age.toDouble() - 104.3))) else 190.2 / (1 + Math.exp(0.0453 * (age.toDouble() - 107.5)))
        val tanakaFormula = if (sex > 0) 202.0 - 0.55 * age else 216.0 - 1.09 * age
        val hrMaxFormula = 208 - 0.7 * age
        val favouratskiyFormula = 205.8 - 0.685 * age
        val armursFormula = 220.0 - age
        srcList.add(wallaceFormula)
        srcList.add(tanakaFormula)
        srcList.add(hrMaxFormula)
        srcList.add(favouratskiyFormula)
        srcList.add(armursFormula)

        // In the age-40 example the average is about 180.06; hrMax is whatever r_2.e returns for
        // it, and it is used as an Int in the plural lookup below.
        val aid = srcList.average()
        val hrMax = r_2.e(aid)
        val maxStr = controller.integerFormat.format(hrMax)
        val restRate = params.restRate
        // Missing or non-positive rates get defaults here. The threshold default is derived from
        // 80% of hrMax, so 144.0 is passed to r_2.e when hrMax is 180.
        val restRateVal = if (restRate != null && restRate > 0) restRate else 75
        val thrRate = params.thrRate
        val thrRateVal = if (thrRate != null && thrRate > 0) thrRate else r_2.e(hrMax.toDouble() * 0.8)
        val trainType : String
        if(params.reportType == 1){
            // Stores the threshold actually used, default included, back on params and adds it to
            // the input summary.
            params.thrRate = thrRateVal
            bys.add(thrRateVal.toString())
            // Zone boundaries as fractions of the threshold heart rate
            val p1 = 0.7
            val p2 = 0.85
            val p3 = 0.89
            val p4 = 0.94
            val p5 = 0.99
            val p6 = 1.02
            val p7 = 1.06
            val p8 = 0.0

            // p8 only pads the array to seven entries, one per zone. Its value is never read,
            // because the last zone reads steps[i-1].
            val steps = arrayOf(p2,p3,p4,p5,p6,p7,p8)
            // Zone 0 spans p1 to p2, each middle zone spans steps[i-1] to steps[i], and the last
            // zone is open-ended from p7. Subtracting 1 from each upper bound keeps neighbouring
            // ranges from sharing a value. Every bound comes from calcSliderPosition with
            // thrRateVal.
            val thrData = Array<String>(steps.size){
                i->
                return@Array when(i){
                    0 -> "${calcSliderPosition(p1,thrRateVal)} - ${calcSliderPosition(steps[i],thrRateVal)-1}"
                    steps.size-1 -> "${calcSliderPosition(steps[i-1],thrRateVal)}"
                    else -> "${calcSliderPosition(steps[i-1],thrRateVal)} - ${calcSliderPosition(steps[i],thrRateVal)-1}"
                }
            }
            // The threshold string resource must accept seven format arguments, one per zone, in
            // this order.
            trainType = context.getString(R.string.calc_heart_rate_report_thr).format(*thrData)
        }else{
            // This is the same write-back as in the threshold branch, applied to the resting rate.
            params.restRate = restRateVal
            bys.add(restRateVal.toString())

            // Zone boundaries as fractions of the heart rate reserve (Karvonen)
            val p1 = 0.5
            val p2 = 0.6
            val p3 = 0.7
            val p4 = 0.8
            val p5 = 0.9
            val p6 = 0.0
            // p6 is likewise never read. The result is five zones: 0.5–0.6, 0.6–0.7, 0.7–0.8,
            // 0.8–0.9 and 0.9 upward, each bound computed by calcSliderValue from hrMax,
            // restRateVal and the factor.
            val steps = arrayOf(p2,p3,p4,p5,p6)
            val restData = Array<String>(steps.size){
                i->
                return@Array when(i){
                    0 -> "${calcSliderValue(value=hrMax,base=restRateVal,factor=p1)} - ${calcSliderValue(value = hrMax,base = restRateVal,factor = steps[i])-1}"
                    steps.size-1 -> "${calcSliderValue(value=hrMax, base = restRateVal,factor = steps[i-1])}"
                    else -> "${calcSliderValue(value = hrMax, base = restRateVal,factor = steps[i-1])} - ${calcSliderValue(value = hrMax, base = restRateVal,factor = steps[i])-1}"
                }
            }
            // The Karvonen string resource must accept five format arguments.
            trainType = context.getString(R.string.calc_heart_rate_report_karvonen).format(*restData)
        }
        val bysArray = bys
        val title = context.getString(R.string.calc_heart_rate_title)
        val resume = context.getString(R.string.calc_heart_rate_resume,maxStr)
        // The report fills in hrMax as a plural-aware bpm label, the comma-joined input summary
        // and each formula truncated to Int. The zone text is then appended after the formatted
        // report.
        val report = context.getString(R.string.calc_heart_rate_report,
                context.resources.getQuantityString(R.plurals.bpm_plurals, hrMax, hrMax),
                bysArray.joinToString(),
            wallaceFormula.toInt(),
            tanakaFormula.toInt(),
            hrMaxFormula.toInt(),
            favouratskiyFormula.toInt(),
            armursFormula.toInt()
        ) +  trainType

        // The result always targets the fixed destination calc_heart_rate, and value carries hrMax
        // as a Double for callers.
        val result = CalcResult(title, resume, report, "calc_heart_rate")
        params.result = result
        params.value = hrMax.toDouble()
        return params
    }
}
