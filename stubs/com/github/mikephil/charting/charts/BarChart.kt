// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served): draws each entry as a bar from zero, coloured from its data set, with its value label.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.Utils
import kotlin.math.max
import kotlin.math.min

class BarChart(context: Context) : BarLineChartBase<BarData>(context) {
    private var fitBars = false

    override val includesZero = true

    /** Widens the x range by half a bar on each side, so the outer bars are drawn whole. */
    fun setFitBars(enabled: Boolean) { fitBars = enabled }

    override fun xPadding(data: BarData) = if (fitBars) data.barWidth / 2f else 0f

    private fun bar(data: BarData, set: DataSet<out Entry>, entry: Entry) = RectF(
        px(entry.d - data.barWidth / 2f), py(max(entry.b, 0f), set.d),
        px(entry.d + data.barWidth / 2f), py(min(entry.b, 0f), set.d)
    )

    override fun drawData(canvas: Canvas, data: BarData) {
        paint.style = Paint.Style.FILL
        for (set in data.i) {
            set.entries.forEachIndexed { index, entry ->
                val rect = bar(data, set, entry)
                paint.color = set.a[index % set.a.size]
                canvas.drawRect(rect, paint)
                if (set.j) {
                    paint.color = set.b[index % set.b.size]
                    paint.textSize = set.valueTextSize
                    paint.textAlign = Paint.Align.CENTER
                    val y = if (entry.b >= 0f) rect.top - Utils.c(4.5f) else rect.bottom + Utils.c(4.5f) + set.valueTextSize
                    canvas.drawText((set.valueFormatter ?: defaultFormatter).b(entry), rect.centerX(), y, paint)
                    paint.textAlign = Paint.Align.LEFT
                }
            }
        }
    }

    override fun drawHighlight(canvas: Canvas, data: BarData, set: DataSet<out Entry>, entry: Entry) {
        paint.style = Paint.Style.FILL
        paint.color = ColorUtils.setAlphaComponent(set.t, 120)
        canvas.drawRect(bar(data, set, entry), paint)
    }
}
