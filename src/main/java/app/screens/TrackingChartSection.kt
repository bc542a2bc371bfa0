/*
 * A DescriptionScreenData whose content is the tracker header built from this section and whose
 * title is the tracking chart string.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class TrackingChartSection : DescriptionScreenData() {
    
    @Composable
    override fun Content() {
        TrackerHeader(this)
    }
    
    @Composable
    override fun title(): String {
        return stringResource(R.string.tracking_chart_title)
    }
}
