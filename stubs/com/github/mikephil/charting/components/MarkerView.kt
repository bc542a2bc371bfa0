// Stand-in for MPAndroidChart's MarkerView (MPAndroidChart is not served): what the chart draws at a highlighted value. The app gives it no layout, so it holds two TextViews (markerLabel, markerDesc) for the app's marker to fill; it is no View itself, so findViewById returns a plain View for the app's casts.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import ru.mellerex.fat.burner.R

open class MarkerView(context: Context) {
    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { id = R.id.markerLabel })
        addView(TextView(context).apply { id = R.id.markerDesc })
    }
    private val offset = MPPointF()

    val width: Int get() = root.width
    val height: Int get() = root.height

    fun findViewById(id: Int): View? = root.findViewById(id)

    open fun getOffset(): MPPointF = offset

    /** Refreshes the content for the highlighted entry, then lays the views out at their wanted size. */
    open fun b(entry: Entry?, highlight: Highlight?) {
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        root.measure(spec, spec)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    fun draw(canvas: Canvas, x: Float, y: Float) {
        val o = getOffset()
        canvas.save()
        canvas.translate(x + o.b, y + o.c)
        root.draw(canvas)
        canvas.restore()
    }
}
