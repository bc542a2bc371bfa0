package app.dialog

/**
 * Skinfolds tracker data holder.
 */
data class SkinfoldsTrackerData(
    val history: List<TrackerAction> = emptyList(),
    val lines: SkinfoldsTrackerLines = SkinfoldsTrackerLines(),
    val bars: TrackerBars = TrackerBars()
)
