package chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import kotlin.Pair
import q7.h_2
import ru.mellerex.fat.burner.R

/**
 * Custom chart marker to bind value formatting
 */
class ChartMarker(context: Context,
                  private val formatter: Function2<Entry?, t7.c_2?, Pair<String, String>>)
    : h_2(context) {
    /**
     * One buffer is reused on every call, so callers must not keep the returned offset.
     */
    private val offsetBuffer = y7.c_2()
    private val label by lazy { findViewById(R.id.markerLabel) as TextView }
    private val desc by lazy { findViewById(R.id.markerDesc) as TextView }
    override fun b(entry: Entry?, highlight: t7.c_2?) {
        val content = formatter.invoke(entry, highlight)
        label.text = content.first
        desc.text = content.second
        super.b(entry, highlight)
    }

    override fun getOffset(): y7.c_2 {
        return super.getOffset().let {
            // Moves the super offset left by half the marker width and up by its full height plus
            // 20 px.
            offsetBuffer.b = it.b - width * 0.5f
            offsetBuffer.c = it.c - height - 20f
            offsetBuffer
        }
    }
}
