/*
 * Draws the chart from the presenter's current chart state inside a column padded 8 dp at the
 * sides and 16 dp at the top and bottom.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ScreenLayoutContent(private val presenter: AppPresenter) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
            ChartController.draw(presenter.chartState.value, 1)
        }
    }
}
