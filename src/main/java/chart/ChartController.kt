/*
 * Owns a line chart and a bar chart built on the presenter's context, configures their axes and
 * markers, and keeps selection in step between them. A tapped bar highlights the point at the same
 * index in the last line data set, and a tapped point in that set highlights the bar at the same
 * index in bar data set 0. When no match is found, each listener calls j() on the other chart.
 * Marker and axis text comes from the inner formatter classes, which read presenter.formatter on
 * every call.
 */
package chart

import android.content.ContextWrapper
import app.coach2.AppPresenter
import app.dialog.TrackerBars
import app.timeutil.formatHeight
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import ru.mellerex.fat.burner.R
import java.math.BigDecimal
import java.util.Date
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.BarDataSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * 控制chart属性，渲染数据；
 */
abstract class ChartController(protected val presenter: AppPresenter) {
    var pendingTask: TrackerBars? = null

    val lineChart = LineChart(presenter.context)

    val barChart = BarChart(presenter.context)

    /**
     * The formatter objects are created once per controller, but as inner classes they read
     * presenter.formatter at each call, so format changes show on the next redraw.
     */
    val lineMarkerFormatter = LineMarkerFormatter()

    val barMarkerFormatter = BarMarkerFormatter()

    val dateFormatter = DateAxisFormatter()

    val currencyFormatter = CurrencyAxisFormatter()

    val valueFormatter = ValueAxisFormatter()

    open fun clearData() {
        lineChart.j()
        barChart.j()
    }

    open fun resetData() {
        lineChart.j()
        barChart.j()
    }

    /**
     * Drops the sign so callers add their own, e.g. -2.5f becomes the decimal-format text of 2.5,
     * which value() then prefixes with "-".
     */
    open fun formatAbsolute(value: Float): String {
        return presenter.formatter.decimalFormat.format(Math.abs(value))
    }

    /**
     * Throws ClassCastException if the presenter's context is not a ContextWrapper;
     * CurrencyAxisFormatter, value() and the bar chart's axis colours all go through it.
     */
    fun contextWrapper(): ContextWrapper = presenter.context as ContextWrapper

    /**
     * Used for both the left-axis labels and the marker text of line sets not on the RIGHT axis,
     * so overriding it changes both together; it is called on each use, not captured.
     */
    open fun primaryFormatter(): Function1<Float, String> = currencyFormatter

    /**
     * Index of the last data set of the line chart, or null while it has no data.
     */
    open fun lastLineDataSetIndex(): Int? {
        return lineChart.data?.c()?.dec()
    }

    fun setupBarChart() = barChart.run {
        setHardwareAccelerationEnabled(true)
        setDoubleTapToZoomEnabled(false)
        description.f = ""
        setNoDataText(context.getString(R.string.no_data_in_chart_label))
        setNoDataTextColor(
            ContextCompat.getColor(
                context.applicationContext, R.color.chartNoData
            )
        )
        legend.a = false
        setFitBars(true)
        setMarker(ChartMarker(context, barMarkerFormatter))
        axisRight.apply {
            r = false
            t = false
            i = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
            G = true
        }
        axisLeft.apply {
            r = false
            t = false
            i = ContextCompat.getColor(contextWrapper().applicationContext, R.color.chartHole)
            G = true
        }
        xAxis.a = false
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun a() {
                lineChart.j()
            }

            override fun b(entry: Entry?, highlight: Highlight?) {
                if (!handleSelection(entry, highlight))
                    a()
            }

            // Matches by position: the bar's index in bar data set 0 picks the entry at that index
            // in the last line data set, e.g. bar index 2 highlights entry 2 there, using its d()
            // and c() values and the set index. Returns false when either chart lacks data, the
            // bar is not found (-1) or the line set has no entry there.
            private fun handleSelection(entry: Entry?, highlight: Highlight?): Boolean {
                if (entry == null || highlight == null)
                    return false

                val barDataSet =
                    barChart.data?.b(0) as? BarDataSet

                val barIndex = barDataSet?.b(entry) ?: return false

                val lineChartIndex = lastLineDataSetIndex() ?: return false

                if (barIndex == -1) return false

                val lineDataSet =
                    lineChart.data?.b(lineChartIndex)
                        ?: return false

                val lineEntry = lineDataSet.f(barIndex) ?: return false

                lineChart.h(lineEntry.d(), lineEntry.c(), lineChartIndex)

                return true
            }
        })
    }

    /**
     * Left labels use primaryFormatter() in the primary colour and right labels use valueFormatter
     * in the secondary colour, the same split LineMarkerFormatter applies by axis.
     */
    open fun setupLineChart() = lineChart.run {
        setHardwareAccelerationEnabled(true)
        setDoubleTapToZoomEnabled(false)
        description.f = ""
        setNoDataText(context.getString(R.string.no_data_in_chart_label))
        setNoDataTextColor(
            ContextCompat.getColor(
                context.applicationContext, R.color.chartNoData
            )
        )
        legend.a = false
        setMarker(ChartMarker(context, lineMarkerFormatter))
        axisLeft.apply {
            s = false
            v = true
            n = 3
            q = false
            b = Utils.c(8f)
            o = 0.01f
            p = true
            e = ContextCompat.getColor(context.applicationContext, R.color.primary)
            f = object : IValueFormatter {
                override fun a(currentEntryValue: Float): String {
                    return primaryFormatter().invoke(currentEntryValue)
                }
            }
        }
        axisRight.apply {
            s = false
            v = true
            n = 3
            q = false
            b = Utils.c(8f)
            o = 0.001f
            p = true
            e = ContextCompat.getColor(context.applicationContext, R.color.secondary)
            f = object : IValueFormatter {
                override fun a(currentEntryValue: Float): String {
                    return valueFormatter.invoke(currentEntryValue)
                }
            }
        }
        xAxis.apply {
            F = 2
            r = false
            n = 2
            q = true
            e = ContextCompat.getColor(context.applicationContext, R.color.chartX)
            f = object : IValueFormatter {
                override fun a(currentEntryValue: Float): String {
                    return dateFormatter.invoke(currentEntryValue)
                }
            }
        }
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun a() {
                barChart.j()
            }

            override fun b(entry: Entry?, highlight: Highlight?) {
                if (!handleSelection(entry, highlight))
                    a()
            }

            // Mirrors the bar listener: only a point whose highlight.f equals the last line data
            // set index is mapped, and its index picks the bar at that position in bar data set 0.
            // Points in other sets fall through to a(), which calls j() on the bar chart.
            private fun handleSelection(entry: Entry?, highlight: Highlight?): Boolean {
                if (entry == null || highlight == null) return false

                val lineChartIndex = lastLineDataSetIndex() ?: return false

                if (highlight.f != lineChartIndex) return false

                val lineDataSet =
                    lineChart.data?.b(lineChartIndex) as? LineDataSet

                val lineIndex = lineDataSet?.b(entry) ?: return false

                if (lineIndex == -1) return false

                val barDataSet =
                    barChart.data?.b(0) as? BarDataSet

                val barEntry = barDataSet?.f(lineIndex) as BarEntry? ?: return false

                barChart.h(barEntry.d, barEntry.b, 0)

                return true
            }
        })
    }

    /**
     * Branches on whether more than one entry spans over 86400000 ms, the milliseconds in a day
     * (24 × 3,600,000, as in 24 * 36e5f below). E.g. entries at 0 and 90,000,000 take the first
     * branch; one entry or a shorter span takes the second. An empty list reaches first()/last()
     * and throws NoSuchElementException.
     */
    fun updateXAxis(dataCollection: List<Entry>) {
        lineChart.xAxis.apply {
            if (dataCollection.size > 1 &&
                dataCollection.last().d() - dataCollection.first().d() > 86400000f
            ) {
                g(0f)
                g(0f)
                z = false
                A = false
            } else {
                h(dataCollection.last().d() - 24 * 36e5f)
                g((if (dataCollection.size < 2) dataCollection.first() else dataCollection.last()).d())
                g(B + 12 * 36e5f)
            }
        }
    }

    companion object {
        /**
         * @return (min, max) of the left-axis data sets in the first pair, (min, max) of the
         * right-axis data sets in the second pair, falling back to 0 and 1 when there are none
         */
        @JvmStatic
        fun computeRanges(data: LineData): Pair<Pair<Float, Float>, Pair<Float, Float>> {
            var rightMin = Float.MAX_VALUE
            var leftMin = Float.MAX_VALUE
            var leftMax = -Float.MAX_VALUE
            var rightMax = -Float.MAX_VALUE
            // A set joins the right pair when its N() equals the RIGHT constant and the left pair
            // otherwise; each pair keeps the smallest H() and largest E() seen.
            for (dataSet in data.i) {
                if (dataSet.N() == q7.j_2.a_2.RIGHT) {
                    val min = dataSet.H()
                    if (rightMin > min) rightMin = min
                    val max = dataSet.E()
                    if (rightMax < max) rightMax = max
                    continue
                }
                val min = dataSet.H()
                if (leftMin > min) leftMin = min
                val max = dataSet.E()
                if (leftMax < max) leftMax = max
            }

            // Only the right pair falls back to (0, 1); with no left-axis sets the left pair stays
            // (Float.MAX_VALUE, -Float.MAX_VALUE). E.g. one left set with H() 2 and E() 5 gives
            // ((2, 5), (0, 1)).
            val b = if (rightMin == Float.MAX_VALUE) 0f else rightMin
            val e = if (rightMax == -Float.MAX_VALUE) 1f else rightMax
            return Pair(Pair(leftMin, leftMax), Pair(b, e))
        }
    }

    /**
     * Yields (value text, description): the value uses the same axis-specific formatter as the
     * axis labels, and the description holds the set label plus the signed change from the
     * previous point, then the date and time of d() read as epoch milliseconds. The description is
     * empty whenever the label is null or blank.
     */
    inner class LineMarkerFormatter : Function2<Entry?, Highlight?, Pair<String, String>> {
        override fun invoke(entry: Entry?, highlight: Highlight?): Pair<String, String> {
            val dataSet =
                if (highlight != null) {
                    lineChart.data.b(highlight.f) as? LineDataSet
                } else null

            val label = dataSet?.c
            val delta =
                if (entry != null && dataSet != null) {
                    val index = dataSet.b(entry)
                    val x = entry.d().toLong()
                    val deltaValue =
                        when {
                            // BigDecimal from toString() subtracts the decimal texts, so 70.3
                            // after 70.1 yields 0.2 without the floats' binary error; index 0 or
                            // an unmatched -1 gives a change of 0, which shows no suffix.
                            index > 0 -> {
                                val current = BigDecimal(entry.c().toString())
                                val prev =
                                    BigDecimal(dataSet.f(index - 1).c().toString())
                                current.subtract(prev).toFloat()
                            }
                            else -> 0f
                        }
                    val formatted =
                        when {
                            dataSet.d == q7.j_2.a_2.RIGHT ->
                                valueFormatter.invoke(Math.abs(deltaValue))
                            else -> primaryFormatter().invoke(Math.abs(deltaValue))
                        }
                    // Formatting the absolute value and adding the sign here keeps one sign, e.g.
                    // a change of -1.5 gives ": -" plus the formatted 1.5.
                    when (deltaValue.compareTo(0)) {
                        1 -> ": +$formatted"
                        -1 -> ": -$formatted"
                        else -> ""
                    } to x
                } else "" to null

            val currentValue =
                if (entry != null && dataSet != null)
                    when (dataSet.d == q7.j_2.a_2.RIGHT) {
                        true -> valueFormatter.invoke(entry.c())
                        else -> primaryFormatter().invoke(entry.c())
                    }
                else ""

            val date = Date(delta.second ?: 0)

            return currentValue to when {
                label != null && !label.isBlank() ->
                    "${label + delta.first}\n${presenter.formatter.dateFormat.format(date)}\n${presenter.formatter.timeFormat.format(
                        date
                    )}"
                else -> ""
            }
        }
    }

    /**
     * Yields (signed bar value from value(), date and time of the line point at the bar's index in
     * the last line data set); the second part is empty when the bar or that line point is not
     * found, and both are empty for a null entry.
     */
    inner class BarMarkerFormatter : Function2<Entry?, Highlight?, Pair<String, String>> {
        override fun invoke(entry: Entry?, highlight: Highlight?) = entry?.run {
            value(entry) to if (highlight != null) {
                val markedBar = barChart.data.b(
                    highlight.f
                ) as? BarDataSet
                val index: Int? = markedBar?.b(entry)
                val line = lastLineDataSetIndex()
                val x: Long? = if (index != null && index != -1 && line != null) {
                    val l = (lineChart.data.b(line) as? LineDataSet)
                        ?.f(index)
                        ?.d()?.toLong()
                    l
                } else null
                if (x != null) {
                    val date = Date(x)
                    "${presenter.formatter
                        .dateFormat
                        .format(date)}\n${presenter.formatter.timeFormat.format(date)}"
                } else ""
            } else ""
        } ?: ("" to "")
    }

    /**
     * Float keeps 24 significant bits, so an epoch-millisecond value near 1.5e12 is resolved only
     * in steps of 131072 ms, about two minutes.
     */
    inner class DateAxisFormatter : Function1<Float, String> {
        override fun invoke(value: Float) = presenter.formatter.dateFormat.format(Date(value.toLong()))
    }

    /**
     * Building the BigDecimal from value.toString() formats the float's shortest decimal text,
     * e.g. 0.1f becomes 0.1 rather than 0.100000001490116...
     */
    inner class CurrencyAxisFormatter : Function1<Float, String> {
        override fun invoke(value: Float) = formatHeight(contextWrapper(),
                com.google.android.exoplayer2.text.cea.a_2.c(presenter),
                BigDecimal(value.toString()),
                presenter.formatter.decimalFormat
            )
    }

    inner class ValueAxisFormatter : Function1<Float, String> {
        override fun invoke(value: Float) = presenter.formatter.decimalFormat.format(value)
    }

    /**
     * Positive values get "+" and negative ones "-" before the unsigned text from formatAbsolute,
     * while exactly zero shows the tracking_actions_stable_short string instead of a number.
     */
    private fun value(entry: Entry): String {
        val delta = formatAbsolute(entry.c())
        return when (entry.c().compareTo(0)) {
            1 -> "+$delta"
            -1 -> "-$delta"
            else -> contextWrapper().resources.getString(R.string.tracking_actions_stable_short)
        }
    }
}
