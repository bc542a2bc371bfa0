// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served): draws each line data set as a polyline with its circles and value labels.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils

class LineChart(context: Context) : BarLineChartBase<LineData>(context) {
    override fun drawData(canvas: Canvas, data: LineData) {
        for (set in data.i) {
            if (set.entries.isEmpty()) continue
            val path = Path()
            set.entries.forEachIndexed { index, entry ->
                if (index == 0) path.moveTo(px(entry.d), py(entry.b, set.d)) else path.lineTo(px(entry.d), py(entry.b, set.d))
            }
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = set.lineWidth
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            set.entries.forEachIndexed { index, entry ->
                val x = px(entry.d)
                val y = py(entry.b, set.d)
                if (set.F) {
                    paint.color = set.circleColor
                    canvas.drawCircle(x, y, set.circleRadius, paint)
                    if (set.circleHoleRadius < set.circleRadius) {
                        paint.color = set.circleHoleColor
                        canvas.drawCircle(x, y, set.circleHoleRadius, paint)
                    }
                }
                if (set.j) {
                    paint.color = set.b[index % set.b.size]
                    paint.textSize = set.valueTextSize
                    paint.textAlign = Paint.Align.CENTER
                    // With circles off the label sits a fixed 5dp above the point, whereas the
                    // library halves the 1.75-radius offset.
                    val lift = if (set.F) set.circleRadius * 1.75f else Utils.c(5f)
                    canvas.drawText((set.valueFormatter ?: defaultFormatter).d(entry), x, y - lift, paint)
                    paint.textAlign = Paint.Align.LEFT
                }
            }
        }
    }

    override fun drawHighlight(canvas: Canvas, data: LineData, set: DataSet<out Entry>, entry: Entry) {
        val x = px(entry.d)
        val y = py(entry.b, set.d)
        paint.style = Paint.Style.STROKE
        paint.color = set.t
        paint.strokeWidth = Utils.c(0.5f)
        // The vertical highlight line is drawn every time here; the library draws it only while
        // the set's vertical indicator is enabled.
        canvas.drawLine(x, content.top, x, content.bottom, paint)
        if ((set as? LineDataSet)?.v != false) canvas.drawLine(content.left, y, content.right, y, paint)
        paint.style = Paint.Style.FILL
    }
}
