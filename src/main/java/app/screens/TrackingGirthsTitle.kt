/*
 * Screen data for girth tracking: it shows GirthsTrackerScreen with itself as the base data and
 * takes its title from a fixed string resource.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class TrackingGirthsTitle : DescriptionScreenData() {
    @Composable
    override fun Content() {
        GirthsTrackerScreen(
            baseScreenData = this
        )
    }

    @Composable
    override fun title(): String {
        return stringResource(R.string.tracking_girths_title)
    }
}
