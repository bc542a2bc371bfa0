/*
 * Shows the two strings a formatter returns for the touched entry, the first in markerLabel and
 * the second in markerDesc, and places itself centred above the touched point.
 */
package chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import kotlin.Pair
import com.github.mikephil.charting.components.MarkerView
import ru.mellerex.fat.burner.R
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.highlight.Highlight

/**
 * Custom chart marker to bind value formatting
 */
class ChartMarker(context: Context,
                  private val formatter: Function2<Entry?, Highlight?, Pair<String, String>>)
    : MarkerView(context) {
    private val offsetBuffer = MPPointF()
    private val label by lazy { findViewById(R.id.markerLabel) as TextView }
    private val desc by lazy { findViewById(R.id.markerDesc) as TextView }
    override fun b(entry: Entry?, highlight: Highlight?) {
        val content = formatter.invoke(entry, highlight)
        label.text = content.first
        desc.text = content.second
        super.b(entry, highlight)
    }

    /**
     * Reuses one buffer instead of allocating per call; b is shifted by minus half the width and c
     * by minus the height and 20, e.g. a 100 by 40 view with zero base offset gives -50 and -60.
     */
    override fun getOffset(): MPPointF {
        return super.getOffset().let {
            offsetBuffer.b = it.b - width * 0.5f
            offsetBuffer.c = it.c - height - 20f
            offsetBuffer
        }
    }
}
