/*
 * Groups a tracker's action history with its chart lines and bars.
 */
package app.dialog

data class GirthsTrackerData(
    val history: List<TrackerAction> = emptyList(),
    val lines: GirthsTrackerLines = GirthsTrackerLines(),
    val bars: TrackerBars = TrackerBars()
)
