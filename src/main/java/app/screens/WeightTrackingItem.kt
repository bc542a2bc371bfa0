/*
 * Describes the weight tracking screen: its title comes from a string resource, and its content is
 * WeightTrackerScreen, which is given this item.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

/** Weight tracking item. */
class WeightTrackingItem : DescriptionScreenData() {
    @Composable
    override fun title(): String = stringResource(R.string.tracking_weight_title)

    @Composable
    override fun Content() {
        WeightTrackerScreen(this)
    }
}
