/*
 * TrackerHeader builds one chart controller for each of the weight, girths and skinfold trackers
 * and draws a single date range filter followed by a caption and chart pair for each tracker.
 * Everything sits in a padded, scrolling column on the background colour, with the scroll position
 * kept per screenData.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.measure.dialogs.CaptionText
import app.measure.dialogs.DateRangeFilter
import chart.GirthsChart
import chart.SkinfoldChartView
import chart.ViewState
import ru.mellerex.fat.burner.R

/**
 * The charts of the three trackers, one under the other, for the chosen date range.
 */
@Composable
fun TrackerHeader(screenData: DescriptionScreenData) {
    val presenter = presenterLocal.current
    // Keyed on the presenter, so the three controllers are created once and reused while the
    // presenter stays the same.
    val controllers = remember(presenter) {
        listOf(
            R.string.tracking_weight_title to ViewState(presenter),
            R.string.tracking_girths_title to GirthsChart(presenter),
            R.string.tracking_skinfolds_title to SkinfoldChartView(presenter),
        )
    }
    Surface(color = colorResource(R.color.background)) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(screenData))
                .padding(16.dp)
        ) {
            // One filter above all three trackers applies the chosen range to every chart below.
            DateRangeFilter()
            // Pairs are drawn in list order (weight, girths, skinfolds), each under its own
            // caption.
            controllers.forEach { (title, controller) ->
                CaptionText(stringResource(title), Modifier.padding(start = 2.dp, top = 24.dp, bottom = 10.dp))
                TrackerCharts(controller)
            }
        }
    }
}
