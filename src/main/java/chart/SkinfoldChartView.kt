/*
 * Turns the presenter's skinfold statistics into two charts: a bar chart of per-entry variations
 * and a line chart of fold-site series plus an optional fat series. clearData rebuilds the bar
 * chart and resetData rebuilds the line chart; each returns early when its inputs equal those it
 * last saw, and each drops the chart's data when its source list is empty. Bar labels come from
 * labelFormatter, and dummy-point labels come from EntryLabelFormatter. resetData records the fat
 * series' index, and lastLineDataSetIndex returns it.
 */
package chart

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets
import app.dialog.SkinfoldsTrackerData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IValueFormatter

class SkinfoldChartView internal constructor(presenter: AppPresenter): ChartController(presenter) {
    private var lastSettings : SkinfoldsTrackerSets? = null
    private var lastState: SkinfoldsTrackerData? = null
    private var selectedIndex: Int? = null

    /**
     * The sign comes from compareTo(0f): 1.5 gives "+" before formatAbsolute(1.5), and -2 gives
     * "-" before formatAbsolute(-2). Zero gives the "stable" text at index 1 or later, and the
     * "first" text at index 0 or when indexOf finds no equal entry (-1).
     */
    private val labelFormatter: (BarEntry) -> String = { entry ->
        val index = presenter.stateHolder.getStatistics().bars.variations.indexOf(entry)

        when (entry.b.compareTo(0f)) {
            1 -> "+" + formatAbsolute(entry.b)
            -1 -> "-" + formatAbsolute(entry.b)
            else -> contextWrapper().getString(
                if (index > 0)
                    R.string.tracking_actions_stable_short
                else
                    R.string.tracking_actions_first_short
            )
        }
    }

    override fun clearData() {
        val bars = presenter.stateHolder.getStatistics().bars

        // The comparison uses equals, so an equal bars object skips the whole rebuild, including
        // super.clearData.
        if (pendingTask == bars) return
        pendingTask = bars

        super.clearData()

        val barData = bars.variations

        if (barData.isNotEmpty()) {
            // One color per bar, in the same order as barData: positive values get valueUp,
            // negative values get valueDown and zero gets valueStable.
            val barCols = barData.map { ContextCompat.getColor(contextWrapper().applicationContext, when (it.b.compareTo(0f)) {
                1 -> R.color.valueUp
                -1 -> R.color.valueDown
                else -> R.color.valueStable
            }) }

            val barChart = barChart

            barChart.data = BarData(BarDataSet(barData).apply {
                t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartLabelsBack)

                a = barCols
                b = barCols
                g0(12f)
                K(object : IValueFormatter {
                    override fun b(barEntry: BarEntry): String {
                        return labelFormatter(barEntry) ?: ""
                    }
                })
            })
        } else if (barChart.data != null) {
            // Existing data is cleared only when present, so an empty source never reassigns null
            // twice.
            barChart.data = null
        }

        // Every path past the early return reaches this line, so the chart redraws even when
        // nothing was set.
        barChart.invalidate()
    }

    override fun resetData() {
        val settings = presenter.stateHolder.getProfile().settings.skinfoldsTracker
        val state = presenter.stateHolder.getStatistics()

        // A rebuild is skipped only when both the tracker settings and the statistics equal the
        // last ones seen. The first call always builds, because both fields start null.
        if (lastSettings == settings && lastState == state) return
        lastSettings = settings
        lastState = state

        super.resetData()

        val lineData = state.lines

        // The dummy points drive the x-axis. When they are empty, every fold and fat series is
        // ignored and the chart is cleared.
        if (lineData.dummy.isNotEmpty()) {
            val sets = mutableListOf<LineDataSet>()

            val dummyPts = lineData.dummy
            // The dummy set is added first, so it always has index 0.
            val dummy = LineDataSet(dummyPts, "").apply {
                f0(ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartValueDummy))
                F = false
                g0(18f)
                K(EntryLabelFormatter())
                e = false
            }
            sets.add(dummy)

            // Each triple holds a color resource, the entries and a name resource. List order
            // fixes the order of the sets, and several sites share a color: thigh and calf, biceps
            // and triceps, and axilla, subscapular and lowerback.
            val sources = mutableListOf<Triple<Int, ArrayList<Entry>, Int?>>().apply {
                if (settings.showChest     ) add(Triple(R.color.chartValueFoldChest    , lineData.chest     , R.string.calc_chest_hint     ))
                if (settings.showBiceps    ) add(Triple(R.color.chartValueFoldArms     , lineData.biceps    , R.string.calc_biceps_hint    ))
                if (settings.showAxilla    ) add(Triple(R.color.chartValueFoldBody     , lineData.axilla    , R.string.calc_axilla_hint    ))
                if (settings.showAbdomen   ) add(Triple(R.color.chartValueFoldAbdomen  , lineData.abdomen   , R.string.calc_abdomen_hint   ))
                if (settings.showSuprailiac) add(Triple(R.color.chartValueFoldSuprailiac, lineData.suprailiac, R.string.calc_suprailiac_hint))
                if (settings.showThigh     ) add(Triple(R.color.chartValueFoldLegs     , lineData.thigh     , R.string.calc_thigh_hint     ))
                if (settings.showCalf      ) add(Triple(R.color.chartValueFoldLegs     , lineData.calf      , R.string.calc_calf_hint      ))
                if (settings.showSubscapular) add(Triple(R.color.chartValueFoldBody     , lineData.subscapular, R.string.calc_subscapular_hint))
                if (settings.showTriceps   ) add(Triple(R.color.chartValueFoldArms     , lineData.triceps   , R.string.calc_triceps_hint   ))
                if (settings.showLowerback ) add(Triple(R.color.chartValueFoldBody     , lineData.lowerback , R.string.calc_lowerback_hint ))
            }

            for ((color, colData, nameId) in sources)
            // An enabled site with no entries adds no set.
            if (colData.isNotEmpty()) {
                sets.add(LineDataSet(colData, nameId?.let { contextWrapper().getString(it) } ?: "").apply {
                    f0(ContextCompat.getColor(contextWrapper().applicationContext, color))
                    p0(4.5f)
                    o0(2f)
                    n0(ContextCompat.getColor(contextWrapper().applicationContext, color))
                    A = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
                    j = false
                    v = false
                    t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.secondary)
                    l0(2.5f)
                })
            }
            
            // The fat set is added to sets last, so its index is sets.lastIndex. It stays null
            // when showFat is off, and lastLineDataSetIndex returns this value.
            selectedIndex = if (settings.showFat) lineData.fat.run {
                // The fat set uses larger sizes than the fold sets (6.5, 3 and 3.5 against 4.5, 2
                // and 2.5) and is bound to the RIGHT side.
                LineDataSet(this, contextWrapper().getString(R.string.calc_fat_hint)).apply {
                    f0(ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueFat))
                    p0(6.5f)
                    o0(3f)
                    n0(ContextCompat.getColor(contextWrapper().applicationContext, R.color.valueFat))
                    A = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
                    j = false
                    v = false
                    t = ContextCompat.getColor(contextWrapper().applicationContext, R.color.primary)
                    l0(3.5f)
                    m0()
                    d = q7.j_2.a_2.RIGHT

                    sets.add(this)
                }

                sets.lastIndex
            } else null

            val data = LineData(hk.y_2.k0(sets))

            // The pair's second value is scaled by 1.03 and its first by 0.97. For (10, 20) these
            // give 20.6 and 9.7, a margin of 3% on each side when both are positive.
            with (computeRanges(data).second) {
                (lineChart.axisRight).apply {
                    g(second * 1.03f)
                    h(first * 0.97f)
                }
            }

            // The x-axis is updated from the dummy points before the new data is assigned.
            updateXAxis(dummyPts)

            lineChart.data = data
        } else if (lineChart.data != null) {
            lineChart.data = null
        }
        
        lineChart.invalidate()
    }

    /**
     * Returns the index recorded by the last build, or null if showFat was off when it was set.
     */
    override fun lastLineDataSetIndex() = selectedIndex

    /**
     * super runs first, so these axis colors override whatever the base setup assigned.
     */
    override fun setupLineChart() {
        super.setupLineChart()

        with(lineChart) {
            (axisLeft ).apply { e = ContextCompat.getColor(this@SkinfoldChartView.contextWrapper().applicationContext, R.color.valueFat) }
            (axisRight).apply { e = ContextCompat.getColor(this@SkinfoldChartView.contextWrapper().applicationContext, R.color.primaryDark) }
        }
    }

    /**
     * Labels a point with a String stored on the entry, or empty text when the entry is null or
     * holds no String.
     */
    private class EntryLabelFormatter: IValueFormatter {
        override fun d(entry: Entry?): String {
            return entry?.c as? String ?: ""
        }
    }
}
