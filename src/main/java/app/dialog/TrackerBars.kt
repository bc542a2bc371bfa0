package app.dialog

import com.github.mikephil.charting.data.BarEntry

/**
 * Change in numbers data.
 */
data class TrackerBars(
    val variations: List<BarEntry> = emptyList()
)
