package app.dialog

/**
 * Weight tracker data holder.
 */
data class WeightTrackerData(
    val history: List<TrackerAction> = emptyList(),
    val lines: WeightTrackerLines = WeightTrackerLines(),
    val bars: TrackerBars = TrackerBars(),
    val stats: WeightStats? = null
)
