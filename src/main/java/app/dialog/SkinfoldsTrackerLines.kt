package app.dialog

import com.github.mikephil.charting.data.Entry

/**
 * Data within the chart.
 */
data class SkinfoldsTrackerLines(
    val dummy: List<Entry> = emptyList(),
    val chest: ArrayList<Entry> = arrayListOf(),
    val biceps: ArrayList<Entry> = arrayListOf(),
    val axilla: ArrayList<Entry> = arrayListOf(),
    val abdomen: ArrayList<Entry> = arrayListOf(),
    val suprailiac: ArrayList<Entry> = arrayListOf(),
    val thigh: ArrayList<Entry> = arrayListOf(),
    val calf: ArrayList<Entry> = arrayListOf(),
    val subscapular: ArrayList<Entry> = arrayListOf(),
    val triceps: ArrayList<Entry> = arrayListOf(),
    val lowerback: ArrayList<Entry> = arrayListOf(),
    val fat: ArrayList<Entry> = arrayListOf()
)
