/*
 * Shows the presenter's current chart data through TrackerHeader inside a padded column, passing 2
 * as the second argument. Reading chartData.value here ties recomposition to that state.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter

@Composable
fun ScreenStateContent(viewModel: AppPresenter) {
    Column(Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
        TrackerHeader(viewModel.chartData.value, 2)
    }
}
