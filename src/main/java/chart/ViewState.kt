/*
 * Turns the summary and profile held by the presenter into two charts: a bar chart of per-entry
 * changes colored by sign, and a line chart of weight plus optional body-composition mass and
 * percent series, with reference lines for the BMI bounds, ideal weight and weight goal. clearData
 * fills the bar chart and resetData fills the line chart. Each first compares the current state
 * with what it built last and returns early when nothing changed. The nested formatters hold the
 * presenter and read the current summary and profile each time they format, not values captured at
 * build time.
 */
package chart

import android.graphics.Paint
import androidx.compose.foundation.lazy.layout.r_2
import androidx.core.content.ContextCompat
import app.coach.gramsFromKgAndGrams
import app.coach.wholeKilograms
import app.coach2.AppPresenter
import app.dialog.WeightTrackerData
import app.timeutil.formatWeight
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.math.BigDecimal
import kotlin.math.abs
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.MeasuresParams
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils

/**
 * The three chart-building overrides (clearData, resetData, setupLineChart) call their super
 * version before adding their own data or settings.
 */
class ViewState(presenter: AppPresenter) : ChartController(presenter) {
    /**
     * A new MassValueFormatter is made on each call; it reads mass units and decimal format on
     * every invocation, so a change of units shows up without rebuilding it.
     */
    override fun primaryFormatter(): (Float) -> String = MassValueFormatter(presenter, this)
    /**
     * Made once and shared by every bar data set built later; its text depends on the summary at
     * the moment of formatting.
     */
    private val deltaFormatter = BarDeltaFormatter(presenter, this)
    /**
     * Snapshot of the inputs the last resetData built from; both start null, so the first
     * resetData call always builds.
     */
    private var lastWeightTracker: WeightTrackerSets? = null
    private var lastState: WeightTrackerData? = null

    override fun clearData() {
        val state = presenter.stateHolder.getSummary()
        // Equality against the bars last built skips the whole rebuild, including invalidate;
        // pendingTask is updated before super.clearData runs.
        if (pendingTask == state.bars) return
        pendingTask = state.bars
        super.clearData()

        if (state.bars.variations.isNotEmpty()) {
            val colors = state.bars.variations.map {
                // The sign of each change picks the color, e.g. +0.4 maps to valueUp, -1.2 to
                // valueDown and 0 to valueStable.
                ContextCompat.getColor(contextWrapper().applicationContext, when (it.b.compareTo(0f)) {
                    1 -> R.color.valueUp
                    -1 -> R.color.valueDown
                    else -> R.color.valueStable
                })
            }
            val dataSet = BarDataSet(state.bars.variations).apply {
                t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartLabelsBack)
                a = colors
                b = colors
                g0(12f)
                // Bar value text comes from deltaFormatter; the !! throws if a null entry ever
                // reaches it.
                K(object : ValueFormatter() {
                    override fun b(entry: BarEntry?): String {
                        return deltaFormatter(entry!!)
                    }
                })
            }
            barChart.data = BarData(dataSet)
        } else if (barChart.data != null) {
            barChart.data = null
        }

        barChart.invalidate()
    }

    override fun resetData() {
        val state = presenter.stateHolder.getSummary()
        val weightTracker = presenter.stateHolder.getProfile().settings.weightTracker
        // Measures come only from the first history item and only when its action params are
        // MeasuresParams; otherwise both BMI values and ideal stay null.
        val measures = (state.history.firstOrNull()?.action?.params as? MeasuresParams)?.measures
        // Measures are not compared on their own because they are derived from state, so comparing
        // state also covers them.
        if (lastWeightTracker == weightTracker && lastState == state) return
        lastWeightTracker = weightTracker
        lastState = state

        super.resetData()
        // Each reference value survives only when positive and switched on in the tracker
        // settings; e.g. perfectWeight 0 or showPerfectWeight false leaves ideal null, so no ideal
        // line is drawn and it plays no part in the axis range.
        val bmiMax = measures?.bmiMaxNormWeight?.toBigDecimal()?.takeIf { it > BigDecimal(0) && weightTracker.showBmi }?.toFloat()
        val bmiMin = measures?.bmiMinNormWeight?.toBigDecimal()?.takeIf { it > BigDecimal(0) && weightTracker.showBmi }?.toFloat()
        val ideal = measures?.perfectWeight?.toBigDecimal()?.takeIf { it > BigDecimal(0) && weightTracker.showPerfectWeight }?.toFloat()
        val goal = weightTracker.weightGoal?.toBigDecimal()?.takeIf { it > BigDecimal(0) && weightTracker.showWeightGoal }?.toFloat()
        val lines = state.lines
        // The line chart is built only when weight entries exist; composition series alone never
        // produce a chart.
        if (lines.weight.isNotEmpty()) {
            val sets = mutableListOf<LineDataSet>()

            // Each Triple holds a color resource, the entries and a label resource; the order of
            // the show checks fixes the order of sets in the data.
            val pieces = mutableListOf<Triple<Int, List<Entry>, Int?>>()
            if (weightTracker.showFatMass) pieces.add(Triple(R.color.valueFat, lines.fatMass, R.string.group_tracking_fat))
            if (weightTracker.showWaterMass) pieces.add(Triple(R.color.valueWater, lines.waterMass, R.string.group_tracking_water))
            if (weightTracker.showMuscleMass) pieces.add(Triple(R.color.valueMuscle, lines.muscleMass, R.string.group_tracking_muscle))
            if (weightTracker.showBoneMass) pieces.add(
                Triple(
                    R.color.valueBone,
                    lines.boneMass,
                    R.string.group_tracking_bone
                )
            )
            if (weightTracker.showVisceralMass) pieces.add(
                Triple(
                    R.color.valueVisceral,
                    lines.visceralMass,
                    R.string.group_tracking_visceral
                )
            )
            for (piece in pieces) {

                // A series that is switched on but has no entries adds no set.
                if (piece.second.isNotEmpty()) {
                    sets.add(LineDataSet(piece.second, piece.third?.let { contextWrapper().getString(it) } ?: "").apply {
                        f0(ContextCompat.getColor(contextWrapper().applicationContext, piece.first))
                        p0(4.5f)
                        o0(2f)
                        n0(ContextCompat.getColor(contextWrapper().applicationContext, piece.first))
                        A = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
                        j = false
                        v = false
                        t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.secondary)
                        l0(2.5f)
                    })
                }
            }
            // Percent series reuse the mass colors and labels; they differ from the mass sets in
            // their t color (primary), the m0 call and RIGHT.
            val percentPieces = mutableListOf<Triple<Int, List<Entry>, Int?>>()
            if (weightTracker.showFatPercent) percentPieces.add(Triple(R.color.valueFat, lines.fatPercent, R.string.group_tracking_fat))
            if (weightTracker.showWaterPercent) percentPieces.add(Triple(R.color.valueWater, lines.waterPercent, R.string.group_tracking_water))
            if (weightTracker.showMusclePercent) percentPieces.add(Triple(R.color.valueMuscle, lines.musclePercent, R.string.group_tracking_muscle))
            if (weightTracker.showBonePercent) percentPieces.add(
                Triple(
                    R.color.valueBone,
                    lines.bonePercent,
                    R.string.group_tracking_bone
                )
            )
            if (weightTracker.showVisceralPercent) percentPieces.add(
                Triple(
                    R.color.valueVisceral,
                    lines.visceralPercent,
                    R.string.group_tracking_visceral
                )
            )
            for (piece in percentPieces) {
                if (piece.second.isNotEmpty()) {
                    sets.add(LineDataSet(piece.second, piece.third?.let { contextWrapper().getString(it) } ?: "").apply {
                        f0(ContextCompat.getColor(contextWrapper().applicationContext, piece.first))
                        p0(4.5f)
                        o0(2f)
                        n0(ContextCompat.getColor(contextWrapper().applicationContext, piece.first))
                        A = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
                        j = false
                        v = false
                        t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.primary)
                        l0(2.5f)
                        m0()
                        // Only the percent sets are given RIGHT.
                        d = q7.j_2.a_2.RIGHT
                    })
                }
            }
            // The weight set is appended after every composition set, so it is always the last set
            // in the data, and it is the only one given EntryLabelFormatter.
            sets.add(
                LineDataSet(
                    lines.weight,
                    contextWrapper().getString(R.string.tracking_track_weight)
                ).apply {
                    f0(ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueWeight))
                    p0(6.5f)
                    o0(3f)
                    n0(ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueWeight))
                    A = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
                    g0(18f)
                    K(EntryLabelFormatter())
                    v = false
                    t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.secondary)
                    l0(3.5f)
                }
            )


            // computeRanges takes the combined data; its first pair is used below as the weight
            // bounds and its second pair as the fat bounds.
            val data = LineData(sets.toList())
            val bounds = computeRanges(data)
            val minWeight = bounds.first.first.toFloat()
            val maxWeight = bounds.first.second.toFloat()
            with(lineChart.axisLeft) {
                // When a reference line lies outside the data, the range is fitted with the opposite BMI bound
                var top = listOfNotNull(maxWeight, bmiMax, ideal, goal).maxOrNull()!!
                // Example: maxWeight 80, bmiMax 85, bmiMin 60 and ideal 82 give top 85 first;
                // since that is not 80, top is recomputed without bmiMax and becomes 82. maxOrNull
                // never yields null because maxWeight is always in the list.
                if (top != maxWeight) {
                    top = listOfNotNull(maxWeight, bmiMin, ideal, goal).maxOrNull()!!
                }
                g(top)
                // The second call takes B raised by 3%. The Float goes through its String form so
                // BigDecimal keeps the printed digits rather than the binary expansion, and the
                // result is rebuilt by gramsFromKgAndGrams from wholeKilograms with 0 grams.
                g(gramsFromKgAndGrams(BigDecimal((B * 1.03f).toString()).wholeKilograms(), 0).toFloat())
                var bottom = listOfNotNull(minWeight, bmiMin, ideal, goal).minOrNull()!!
                // Mirror of the top: minWeight 70, bmiMin 65, bmiMax 85 and ideal 72 give 65
                // first, then 70 once bmiMin is swapped for bmiMax.
                if (bottom != minWeight) {
                    bottom = listOfNotNull(minWeight, bmiMax, ideal, goal).minOrNull()!!
                }
                h(bottom)
                // Same conversion as for the top, applied to C lowered by 3%.
                h(gramsFromKgAndGrams(BigDecimal((C * 0.97f).toString()).wholeKilograms(), 0).toFloat())
            }

            val minFat = bounds.second.first.toFloat()
            val maxFat = bounds.second.second.toFloat()
            with(lineChart.axisRight) {
                // The values are 3% beyond the second bound pair, e.g. 20 and 30 give 30.9 and
                // 19.4; both are 0 when the pair is 0 and 0.
                g(maxFat * 1.03f)
                h(minFat * 0.97f)
            }

            // Only the weight entries are passed to updateXAxis; composition entries are not.
            updateXAxis(lines.weight)

            // Data is assigned after the axis values are set and before the reference lines are
            // added.
            lineChart.data = data

            // Only values that passed the positive and visibility checks get a line; each null one
            // is skipped.
            with(lineChart.axisLeft) {
                u.clear()
                bmiMax?.let {
                    b(
                        LimitLine(
                            it,
                            contextWrapper().getString(R.string.tracking_bmi_top)
                        ).apply {
                            l = 2
                            h = ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueBMI)
                            c(1f)
                            i = Paint.Style.FILL_AND_STROKE
                            a(10f)
                            c = (Utils.c(2f))
                            e = (ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueBMI))
                            b(30f, 15f)
                        })
                }
                bmiMin?.let {
                    b(
                        LimitLine(
                            it,
                            contextWrapper().getString(R.string.tracking_bmi_bottom)
                        ).apply {
                            l = 1
                            h = ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueBMI)
                            c(1f)
                            i = Paint.Style.FILL_AND_STROKE
                            a(10f)
                            c = (Utils.c(4f))
                            e = (ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueBMI))
                            b(30f, 15f)
                        })
                }
                ideal?.let {
                    b(
                        LimitLine(
                            it,
                            contextWrapper().getString(R.string.tracking_ideal_weight)
                        ).apply {
                            // ideal takes 4 when it lies above the highest weight and 3 otherwise,
                            // e.g. maxWeight 80 and ideal 82 give 4; goal below follows the same
                            // rule.
                            l = if (maxWeight < ideal) 4 else 3
                            h = ContextCompat.getColor(contextWrapper().applicationContext, R.color.valuePerfectWeight)
                            c(1.5f)
                            i = Paint.Style.FILL_AND_STROKE
                            a(11f)
                            c = (Utils.c(4f))
                            e = (ContextCompat.getColor(contextWrapper().applicationContext, R.color.valuePerfectWeight))
                            b(40f, 20f)
                        })
                }
                goal?.let {
                    b(
                        LimitLine(
                            it,
                            contextWrapper().getString(R.string.tracking_goal_weight)
                        ).apply {
                            l = if (maxWeight < goal) 4 else 3
                            h = ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueWeightGoal)
                            c(1.5f)
                            i = Paint.Style.FILL_AND_STROKE
                            a(11f)
                            c = (Utils.c(4f))
                            e = (ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueWeightGoal))
                            b(40f, 20f)
                        })
                }
            }
        } else if (lineChart.data != null) {
            lineChart.data = null
        }
        // Runs on every pass that got past the snapshot check, whether data was set or removed.
        lineChart.invalidate()
    }


    /**
     * Formats the magnitude only, so callers add the sign; BarDeltaFormatter prefixes + or -.
     */
    override fun formatAbsolute(value: Float) =
        formatWeight(contextWrapper(), presenter.stateHolder.getProfile().settings.massUnits, abs(value), presenter.formatter.decimalFormat)

    /**
     * super.setupLineChart runs first, so the values set here are the last ones written; the left
     * axis color matches the weight series and the right axis color matches the fat series.
     */
    override fun setupLineChart() {
        super.setupLineChart()

        with(lineChart) {
            with(axisLeft) {
                o = 10f
                p = true
            }
            axisLeft.e = ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueWeight)
            axisRight.e = (ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueFat))
        }
    }

    /**
     * Shows the entry's c only when it is a String, otherwise an empty label; only the weight set
     * uses it.
     */
    private class EntryLabelFormatter : ValueFormatter() {
        override fun d(entry: Entry?): String {
            return (entry?.c as? String) ?: ""
        }
    }

    /**
     * Example: +0.5 gives "+" followed by the formatted 0.5, -0.5 gives "-" followed by the same
     * text, and 0 gives the stable label at index 1 or later but the first-entry label at index 0.
     */
    private class BarDeltaFormatter(val presenter: AppPresenter, val viewState: ViewState) : (BarEntry) -> String {
        override fun invoke(entry: BarEntry): String {
            // Looked up by equality in the summary at format time; an entry that is not found
            // gives -1, so a 0 value then falls through to the first-entry label.
            val index = presenter.stateHolder.getSummary().bars.variations.indexOf(entry)
            val value = viewState.formatAbsolute(entry.b)
            return when {
                entry.b.compareTo(0f) == 1 -> "+$value"
                entry.b.compareTo(0f) == -1 -> "-$value"
                index > 0 -> viewState.contextWrapper().getString(R.string.tracking_actions_stable_short)
                else -> viewState.contextWrapper().getString(R.string.tracking_actions_first_short)
            }
        }
    }

    /**
     * Scales the value by 10 before r_2.f and divides by 10 afterwards as BigDecimal; dividing by
     * 10 always has an exact decimal result, so divide without a rounding mode does not throw.
     */
    private class MassValueFormatter(val presenter: AppPresenter, val viewState: ViewState) : (Float) -> String {
        override fun invoke(value: Float): String =
            formatWeight(
                viewState.contextWrapper(),
                presenter.stateHolder.getProfile().settings.massUnits,
                BigDecimal(r_2.f(value.times(10))).divide(BigDecimal(10.0)),
                presenter.formatter.decimalFormat
            )
    }
}
