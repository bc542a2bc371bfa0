/*
 * Builds two charts from the presenter's state holder: a bar chart of per-entry changes and a line
 * chart of body girths with an optional body-fat line. clearData fills the bar chart from the
 * goals' bar variations, and resetData fills the line chart from the goals' lines, filtered by the
 * profile's girths tracker flags. Each method first compares its inputs with the ones it saw last
 * and returns early when they are equal, so calling it again with the same state does not rebuild
 * or redraw. The fat line is plotted against the right axis, and its data set index is reported
 * through lastLineDataSetIndex.
 */
package chart

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets
import app.dialog.GirthsTrackerData

class GirthsChart(presenter: AppPresenter) : ChartController(presenter) {

    /**
     * Last tracker settings and goals that resetData drew, compared with equals to skip
     * rebuilding; they start as null, so the first resetData call always builds the chart.
     */
    private var girthsTracker: GirthsTrackerSets? = null
    private var lineData: GirthsTrackerData? = null

    /**
     * Bar label text: a non-zero value gets an explicit sign before formatAbsolute's text, e.g. y
     * = 2 gives "+" followed by formatAbsolute(2f). A zero bar reads as "stable" only if indexOf
     * finds it after position 0. Otherwise, at index 0 or not found (-1), it reads as "first".
     * indexOf uses equals, so for duplicate entries the first match decides.
     */
    private val labelFormatter: (BarEntry) -> String = { entry ->
        val index = presenter.stateHolder.getGoals().bars.variations.indexOf(entry)
        val absolute = entry.y
        val absStr = formatAbsolute(absolute)
        when {
            absolute.compareTo(0f) < 0 -> "-$absStr"
            absolute.compareTo(0f) > 0 -> "+$absStr"
            index > 0 -> getString(R.string.tracking_actions_stable_short)
            else -> getString(R.string.tracking_actions_first_short)
        }
    }

    /**
     * Index of the fat data set inside the current LineData, or null when the fat line is not part
     * of the last rebuild.
     */
    private var colorIndex: Int? = null
    override fun lastLineDataSetIndex(): Int? = colorIndex

    /**
     * The left axis takes the primaryDark color for the girth lines. The right axis takes valueFat
     * to match the fat line, which is the only data set bound to the right axis here.
     */
    override fun setupLineChart() {
        super.setupLineChart()
        lineChart.apply {
            axisLeft.textColor = getResolvedColor(R.color.primaryDark)
            axisRight.textColor = getResolvedColor(R.color.valueFat)
        }
    }

    override fun clearData() {

        val trackerBars = presenter.stateHolder.getGoals().bars
        // pendingTask has to be updated before building, so the next call with equal bars returns
        // here without invalidating.
        if (pendingTask == trackerBars) return  // has no changed
        pendingTask = trackerBars

        super.clearData()
        barChart.apply {
            if (trackerBars.variations.isNotEmpty()) {
                // Colors are built in the same order as the entries, so bar i gets color i: y < 0
                // gives valueDown, y > 0 gives valueUp, and 0 gives valueStable.
                val colors = trackerBars.variations.map { entry ->
                    val colorRes = when {
                        entry.y.compareTo(0f) < 0 -> R.color.valueDown
                        entry.y.compareTo(0f) > 0 -> R.color.valueUp
                        else -> R.color.valueStable
                    }
                    getResolvedColor(colorRes)
                }
                val dataSet = BarDataSet(trackerBars.variations).apply {
                    highLightColor = getResolvedColor(R.color.chartLabelsBack)
                    this.colors = colors
                    // Each value label uses its bar's own color.
                    setValueTextColors(colors)
                    valueTextSize = 12f
                    // Bar labels come from labelFormatter, so the text and the bar color follow
                    // the same sign rules.
                    valueFormatter = object : ValueFormatter() {
                        override fun getBarLabel(entry: BarEntry?): String {
                            return labelFormatter(entry!!)
                        }
                    }
                }
                data = BarData(dataSet)
            } else if (barChart.data != null) {
                barChart.data = null
            }
            invalidate()
        }
    }

    override fun resetData() {

        val store = presenter.stateHolder
        val girthsTracker = store.getProfile().settings.girthsTracker
        val trackerData = store.getGoals()

        // Rebuilds only when the visibility flags or the goals changed; a change in either one
        // redraws the whole line chart.
        val clear =
            this.girthsTracker == girthsTracker
                    && lineData == trackerData
        if (clear) return
        this.girthsTracker = girthsTracker
        lineData = trackerData

        super.resetData()

        val trackerLines = trackerData.lines

        lineChart.apply {
            // The dummy entries control the whole line chart: when they are empty, the chart is
            // cleared even if the girth or fat lists hold points. The dummy line is always data
            // set 0. It draws no circles, cannot be highlighted, and shows each entry's String
            // payload as its label.
            if (trackerLines.dummy.isNotEmpty()) {
                val dataSets = mutableListOf<LineDataSet>()
                LineDataSet(trackerLines.dummy, "").apply {
                    color = getResolvedColor(R.color.chartValueDummy)
                    setDrawCircles(false)
                    valueTextSize = 18f
                    valueFormatter = EntryLabelFormatter()
                    isHighlightEnabled = false
                }.also { dataSets.add(it) }

                // Cleared on each rebuild, so the index stays null unless the fat line is added
                // below.
                colorIndex = null

                // The order of this list sets the order of data sets and legend entries. Each
                // Triple holds a color, the entries and a label resource. Girths from the same
                // body region share one color.
                val visibleLines = buildList {
                    if (girthsTracker.showNeck) {
                        add(Triple(R.color.chartValueCircNeck, trackerLines.neck, R.string.calc_neck_hint))
                    }
                    if (girthsTracker.showChestMax) {
                        add(Triple(R.color.chartValueCircBody, trackerLines.chestMax, R.string.calc_chest_max_hint))
                    }
                    if (girthsTracker.showChestTop) {
                        add(Triple(R.color.chartValueCircBody, trackerLines.chestTop, R.string.calc_chest_top_hint))
                    }
                    if (girthsTracker.showChestBottom) {
                        add(Triple(R.color.chartValueCircBody, trackerLines.chestBottom, R.string.calc_chest_bottom_hint))
                    }
                    if (girthsTracker.showWaist) {
                        add(Triple(R.color.chartValueCircWaist, trackerLines.waist, R.string.calc_waist_hint))
                    }
                    if (girthsTracker.showAbdomen) {
                        add(Triple(R.color.chartValueCircWaist, trackerLines.abdomen, R.string.calc_abdomen_hint))
                    }
                    if (girthsTracker.showButtocks) {
                        add(Triple(R.color.chartValueCircButtocks, trackerLines.buttocks, R.string.calc_buttocks_hint))
                    }

                    if (girthsTracker.showShoulderTop) {
                        add(Triple(R.color.chartValueCircArms, trackerLines.shoulderTop, R.string.calc_shoulder_top_hint))
                    }
                    if (girthsTracker.showShoulderMax) {
                        add(Triple(R.color.chartValueCircArms, trackerLines.shoulderMax, R.string.calc_shoulder_max_hint))
                    }
                    if (girthsTracker.showForearmMax) {
                        add(Triple(R.color.chartValueCircArms, trackerLines.forearmMax, R.string.calc_forearm_max_hint))
                    }
                    if (girthsTracker.showWrist) {
                        add(Triple(R.color.chartValueCircArms, trackerLines.wrist, R.string.calc_wrist_hint))
                    }

                    if (girthsTracker.showHipTop) {
                        add(Triple(R.color.chartValueCircLegs, trackerLines.hipTop, R.string.calc_hip_top_hint))
                    }
                    if (girthsTracker.showHipMiddle) {
                        add(Triple(R.color.chartValueCircLegs, trackerLines.hipMiddle, R.string.calc_hip_middle_hint))
                    }
                    if (girthsTracker.showHipBottom) {
                        add(Triple(R.color.chartValueCircLegs, trackerLines.hipBottom, R.string.calc_hip_bottom_hint))
                    }
                    if (girthsTracker.showKnee) {
                        add(Triple(R.color.chartValueCircLegs, trackerLines.knee, R.string.calc_knee_hint))
                    }
                    if (girthsTracker.showShin) {
                        add(Triple(R.color.chartValueCircLegs, trackerLines.shin, R.string.calc_shin_hint))
                    }
                    if (girthsTracker.showAnkle) {
                        add(Triple(R.color.chartValueCircLegs, trackerLines.ankle, R.string.calc_ankle_hint))
                    }
                }
                // Girth lines with no entries are skipped, so data set positions do not match the
                // flags one-to-one. Each girth line hides its values, shows hollow circles and
                // uses the default left axis.
                visibleLines.forEach { (colorRes, entries, labelRes) ->
                    if (entries.isNotEmpty()) {
                        val label = labelRes?.let { getString(it) } ?: ""
                        val dataSet = LineDataSet(entries, label).apply {
                            color = getResolvedColor(colorRes)
                            setCircleRadius(4.5f)
                            setCircleHoleRadius(2f)
                            setCircleColor(getResolvedColor(colorRes))
                            circleHoleColor = getResolvedColor(R.color.chartHole)
                            setDrawValues(false)
                            v = false
                            highLightColor = getResolvedColor(R.color.secondary)
                            lineWidth = 2.5f
                        }
                        dataSets.add(dataSet)
                    }
                }

                // Unlike the girth lines, the fat line is added even when its list is empty. It is
                // drawn thicker with larger circles and bound to the right axis. Because it is
                // added last, its index is dataSets.lastIndex.
                if (girthsTracker.showFat) {
                    val label = getString(R.string.calc_fat_hint)
                    val dataSet = LineDataSet(trackerLines.fat, label).apply {
                        color = getResolvedColor(R.color.valueFat)
                        setCircleRadius(6.5f)
                        setCircleHoleRadius(3f)
                        setCircleColor(getResolvedColor(R.color.valueFat))
                        circleHoleColor = getResolvedColor(R.color.chartHole)
                        setDrawValues(false)
                        v = false
                        highLightColor = getResolvedColor(R.color.primary)
                        lineWidth = 3.5f
                        m0()
                        axisDependency = YAxis.AxisDependency.RIGHT
                    }
                    dataSets.add(dataSet)
                    colorIndex = dataSets.lastIndex
                }

                val data = LineData(dataSets.filterNotNull())
                // Uses the second pair from computeRanges as the right axis min and max.
                val range = ChartController.computeRanges(data).second
                val _min = range.first.toFloat()
                val _max = range.second.toFloat()
                axisRight.apply {
                    // Pads the right axis by 3% on each side. For example, a range of 18..25
                    // becomes 17.46..25.75, so the highest and lowest fat points do not touch the
                    // chart edges.
                    axisMaximum = _max * 1.03f
                    axisMinimum = _min * 0.97f
                }

                // The x axis is set up from the dummy entries, the same entries that give data set
                // 0 its labels.
                updateXAxis(trackerLines.dummy)
                this.data = data

            } else if (lineChart.data != null) {
                lineChart.data = null
            }
            // Runs in both branches, so either the new data or the cleared chart is drawn.
            invalidate()
        }
    }

    // resolves the color against the application context
    private fun getResolvedColor(colorRes: Int): Int =
        ContextCompat.getColor(contextWrapper().applicationContext, colorRes)

    /**
     * Loads a string resource through the controller's contextWrapper.
     */
    private fun getString(stringRes: Int): String = contextWrapper().getString(stringRes)

    /**
     * Point label taken from the entry's data payload: a String is shown as it is, and any other
     * payload or a null entry gives an empty label. In this class it labels the dummy line.
     */
    class EntryLabelFormatter : ValueFormatter() {
        override fun getPointLabel(entry: Entry?): String {
            val s = entry?.data
            return if (s is String) s else ""
        }
    }
}
