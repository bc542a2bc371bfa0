// Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart is not served): a plain view that draws the axes, grid, limit lines, legend, description and marker scaled to its data, and reports taps on values to its listener.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

abstract class BarLineChartBase<T : ChartData<*>>(context: Context) : Chart<T>(context) {
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)

    private var noDataText = "No chart data available."
    private var noDataTextColor = Color.rgb(247, 189, 51)
    private var marker: MarkerView? = null
    private var listener: OnChartValueSelectedListener? = null

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val content = RectF()
    protected val defaultFormatter = object : IValueFormatter {}
    private var xLo = 0f
    private var xHi = 1f
    private var leftLo = 0f
    private var leftHi = 1f
    private var rightLo = 0f
    private var rightHi = 1f

    /** Bars grow from zero, so a bar chart keeps zero inside its y range. */
    protected open val includesZero = false

    protected open fun xPadding(data: T) = 0f

    protected abstract fun drawData(canvas: Canvas, data: T)

    protected abstract fun drawHighlight(canvas: Canvas, data: T, set: DataSet<out Entry>, entry: Entry)

    fun setHardwareAccelerationEnabled(enabled: Boolean) =
        setLayerType(if (enabled) LAYER_TYPE_HARDWARE else LAYER_TYPE_SOFTWARE, null)

    // This chart never zooms, so there is nothing to turn off.
    fun setDoubleTapToZoomEnabled(enabled: Boolean) {}

    fun setNoDataText(text: String) { noDataText = text }

    fun setNoDataTextColor(color: Int) { noDataTextColor = color }

    fun setMarker(marker: MarkerView) { this.marker = marker }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener) { this.listener = listener }

    /** Clears the highlight. */
    fun j() {
        highlight = null
        invalidate()
    }

    /** Highlights the entry of data set [dataSetIndex] at [x] (and [y] where several share it), without calling the listener. */
    fun h(x: Float, y: Float, dataSetIndex: Int) {
        val set = data?.i?.getOrNull(dataSetIndex)
        val entry = set?.entries?.filter { it.d == x }?.minByOrNull { abs(it.b - y) }
        highlight = entry?.let { Highlight(it.d, it.b, dataSetIndex) }
        invalidate()
    }

    protected fun px(x: Float) = content.left + (x - xLo) / (xHi - xLo) * content.width()

    protected fun py(y: Float, dependency: YAxis.AxisDependency): Float {
        val (lo, hi) = if (dependency == YAxis.AxisDependency.RIGHT) rightLo to rightHi else leftLo to leftHi
        return content.bottom - (y - lo) / (hi - lo) * content.height()
    }

    private fun yRange(data: T, axis: YAxis): Pair<Float, Float> {
        val sets = data.i.filter { it.d == axis.dependency }.ifEmpty { data.i }
        var lo = sets.minOfOrNull { it.H() } ?: 0f
        var hi = sets.maxOfOrNull { it.E() } ?: 1f
        if (lo > hi) {
            lo = 0f
            hi = 1f
        }
        if (includesZero) {
            lo = min(lo, 0f)
            hi = max(hi, 0f)
        }
        val space = if (hi == lo) 1f else (hi - lo) * 0.1f
        val bottom = if (axis.z) axis.C else lo - space
        val top = if (axis.A) axis.B else hi + space
        return bottom to if (top > bottom) top else bottom + 1f
    }

    private fun prepare(data: T) {
        val pad = xPadding(data)
        var lo = if (xAxis.z) xAxis.C else (data.i.minOfOrNull { it.xMin() } ?: 0f) - pad
        var hi = if (xAxis.A) xAxis.B else (data.i.maxOfOrNull { it.xMax() } ?: 1f) + pad
        if (hi <= lo) {
            lo -= 0.5f
            hi = lo + 1f
        }
        xLo = lo
        xHi = hi
        yRange(data, axisLeft).let { leftLo = it.first; leftHi = it.second }
        yRange(data, axisRight).let { rightLo = it.first; rightHi = it.second }

        val margin = Utils.c(5f)
        val labelWidth = { axis: YAxis, lo: Float, hi: Float ->
            if (!axis.a || !axis.t) 0f else {
                paint.textSize = axis.d
                (ticks(axis, lo, hi).maxOfOrNull { paint.measureText(label(axis, it)) } ?: 0f) + axis.b
            }
        }
        val xLabels = if (xAxis.a && xAxis.t) xAxis.d + xAxis.c else 0f
        val legendHeight = if (legend.a) legend.d + legend.c else 0f
        content.set(
            paddingLeft + margin + labelWidth(axisLeft, leftLo, leftHi),
            paddingTop + margin + (if (xAxis.F == 1) xLabels else 0f),
            width - paddingRight - margin - labelWidth(axisRight, rightLo, rightHi),
            height - paddingBottom - margin - legendHeight - (if (xAxis.F == 1) 0f else xLabels)
        )
    }

    private fun ticks(axis: AxisBase, lo: Float, hi: Float): List<Float> {
        val count = axis.n.coerceIn(2, 25)
        if (axis.q) return List(count) { lo + (hi - lo) * it / (count - 1) }
        var step = (hi - lo) / (count - 1)
        if (axis.p) step = max(step, axis.o)
        if (!(step > 0f) || step.isInfinite()) return listOf(lo)
        val magnitude = 10f.pow(floor(log10(step)))
        if (step / magnitude > 5f) step = 10f * magnitude
        val first = kotlin.math.ceil(lo / step) * step
        return generateSequence(first) { it + step }.takeWhile { it <= hi + step * 1e-3f }.take(50).toList()
    }

    private fun label(axis: AxisBase, value: Float) = (axis.f ?: defaultFormatter).a(value)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data
        if (data == null || data.i.all { it.entries.isEmpty() }) {
            paint.color = noDataTextColor
            paint.textSize = Utils.c(12f)
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            paint.textAlign = Paint.Align.LEFT
            return
        }
        // Axis ranges and the content area are worked out again on every draw, so a change to the
        // data needs only invalidate(); MPAndroidChart computes them in notifyDataSetChanged().
        prepare(data)
        drawYAxis(canvas, axisLeft, leftLo, leftHi)
        drawYAxis(canvas, axisRight, rightLo, rightHi)
        drawXAxis(canvas)
        drawLimitLines(canvas, behind = true)
        canvas.save()
        canvas.clipRect(content)
        drawData(canvas, data)
        canvas.restore()
        drawLimitLines(canvas, behind = false)
        drawLegend(canvas, data)
        drawDescription(canvas)

        val highlight = highlight ?: return
        val set = data.i.getOrNull(highlight.f) ?: return
        val entry = set.entries.firstOrNull { it.d == highlight.x && it.b == highlight.y } ?: return
        drawHighlight(canvas, data, set, entry)
        marker?.let {
            it.b(entry, highlight)
            it.draw(canvas, px(entry.d), py(entry.b, set.d))
        }
    }

    private fun drawYAxis(canvas: Canvas, axis: YAxis, lo: Float, hi: Float) {
        if (!axis.a) return
        val left = axis.dependency == YAxis.AxisDependency.LEFT
        val ticks = ticks(axis, lo, hi)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.pathEffect = null
        if (axis.r) {
            // Grid lines are always gray, one pixel wide and solid here; MPAndroidChart takes the
            // grid colour, width and dash from the axis.
            paint.color = Color.GRAY
            for (tick in ticks) py(tick, axis.dependency).let { canvas.drawLine(content.left, it, content.right, it, paint) }
        }
        paint.color = axis.i
        if (axis.G && lo < 0f && hi > 0f) {
            py(0f, axis.dependency).let { canvas.drawLine(content.left, it, content.right, it, paint) }
        }
        if (axis.s) {
            val x = if (left) content.left else content.right
            canvas.drawLine(x, content.top, x, content.bottom, paint)
        }
        if (axis.t) {
            paint.style = Paint.Style.FILL
            paint.color = axis.e
            paint.textSize = axis.d
            paint.textAlign = if (left) Paint.Align.RIGHT else Paint.Align.LEFT
            val x = if (left) content.left - axis.b else content.right + axis.b
            for (tick in ticks) canvas.drawText(label(axis, tick), x, py(tick, axis.dependency) + axis.d / 3f, paint)
            paint.textAlign = Paint.Align.LEFT
        }
    }

    private fun drawXAxis(canvas: Canvas) {
        if (!xAxis.a) return
        val ticks = ticks(xAxis, xLo, xHi)
        val top = xAxis.F == 1
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.pathEffect = null
        if (xAxis.r) {
            paint.color = Color.GRAY
            for (tick in ticks) px(tick).let { canvas.drawLine(it, content.top, it, content.bottom, paint) }
        }
        if (xAxis.s) {
            paint.color = xAxis.i
            val y = if (top) content.top else content.bottom
            canvas.drawLine(content.left, y, content.right, y, paint)
        }
        if (xAxis.t) {
            paint.style = Paint.Style.FILL
            paint.color = xAxis.e
            paint.textSize = xAxis.d
            paint.textAlign = Paint.Align.CENTER
            val y = if (top) content.top - xAxis.c else content.bottom + xAxis.c + xAxis.d
            for (tick in ticks) {
                val text = label(xAxis, tick)
                val half = paint.measureText(text) / 2f
                // Every label is pulled inside the view's width here; MPAndroidChart does this
                // only for the first and last labels, and only when asked to.
                canvas.drawText(text, px(tick).coerceIn(half, max(half, width - half)), y, paint)
            }
            paint.textAlign = Paint.Align.LEFT
        }
    }

    private fun drawLimitLines(canvas: Canvas, behind: Boolean) {
        for (axis in listOf(axisLeft, axisRight)) {
            if (!axis.a || axis.v != behind) continue
            for (line in axis.u) {
                if (!line.a) continue
                val y = py(line.limit, axis.dependency)
                if (y < content.top || y > content.bottom) continue
                paint.style = Paint.Style.STROKE
                paint.color = line.h
                paint.strokeWidth = line.lineWidth
                paint.pathEffect = line.dash
                canvas.drawLine(content.left, y, content.right, y, paint)
                paint.pathEffect = null
                if (line.label.isEmpty()) continue
                paint.style = line.i
                paint.strokeWidth = 0.5f
                paint.color = line.e
                paint.textSize = line.d
                val right = line.l >= 3
                paint.textAlign = if (right) Paint.Align.RIGHT else Paint.Align.LEFT
                val above = line.l == 1 || line.l == 3
                canvas.drawText(
                    line.label,
                    if (right) content.right - line.b else content.left + line.b,
                    if (above) y - line.c else y + line.c + line.d,
                    paint
                )
                paint.textAlign = Paint.Align.LEFT
            }
        }
        paint.style = Paint.Style.FILL
    }

    private fun drawLegend(canvas: Canvas, data: T) {
        if (!legend.a) return
        paint.style = Paint.Style.FILL
        paint.textSize = legend.d
        // The legend is laid out in one row from the content's left edge along the bottom, with no
        // wrapping; MPAndroidChart's legend can be aligned, stacked and wrapped.
        var x = content.left
        val y = height - paddingBottom - legend.c
        for (set in data.i) {
            if (set.c.isEmpty()) continue
            paint.color = set.a[0]
            canvas.drawRect(x, y - legend.d * 0.8f, x + legend.d * 0.8f, y, paint)
            x += legend.d * 0.8f + legend.b
            paint.color = legend.e
            canvas.drawText(set.c, x, y, paint)
            x += paint.measureText(set.c) + legend.b * 2
        }
    }

    private fun drawDescription(canvas: Canvas) {
        if (!description.a || description.f.isEmpty()) return
        paint.style = Paint.Style.FILL
        paint.color = description.e
        paint.textSize = description.d
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(description.f, width - paddingRight - description.b, height - paddingBottom - description.c, paint)
        paint.textAlign = Paint.Align.LEFT
    }

    /** A tap selects the nearest value of a highlightable set; a tap on the selected value, or on an empty chart, clears it. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a finished tap is handled: there is no drag, pinch, fling or highlight while
        // dragging, unlike MPAndroidChart, whose touch listener also scrolls and zooms.
        if (event.action != MotionEvent.ACTION_UP) return event.action == MotionEvent.ACTION_DOWN
        val data = data ?: return false
        var best: Highlight? = null
        var bestEntry: Entry? = null
        var bestDx = Float.MAX_VALUE
        var bestDy = Float.MAX_VALUE
        data.i.forEachIndexed { index, set ->
            if (!set.e) return@forEachIndexed
            for (entry in set.entries) {
                val dx = abs(px(entry.d) - event.x)
                val dy = abs(py(entry.b, set.d) - event.y)
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx
                    bestDy = dy
                    best = Highlight(entry.d, entry.b, index)
                    bestEntry = entry
                }
            }
        }
        val current = highlight
        val picked = best
        if (picked == null || (current != null && current.f == picked.f && current.x == picked.x && current.y == picked.y)) {
            highlight = null
            listener?.a()
        } else {
            highlight = picked
            listener?.b(bestEntry, picked)
        }
        invalidate()
        performClick()
        return true
    }
}
