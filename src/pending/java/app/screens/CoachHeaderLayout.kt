/*
 * Lays out tracker items in a padded column from the presenter's lazily held skinfold tracker;
 * that value is cast to SkinfoldChartView, and the cast throws for any other type.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import chart.SkinfoldChartView

class CoachHeaderLayout(
    private val presenter: AppPresenter,
) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
            val chartView = presenter.skinfoldTrackerLazy.value as SkinfoldChartView
            TrackerItems(chartView, 1)
        }
    }
}
