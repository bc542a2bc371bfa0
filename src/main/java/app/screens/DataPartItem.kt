/*
 * Data section item, titled with part_data, whose content is TrackersContent drawn for this item.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class DataPartItem : DescriptionScreenData() {

    @Composable
    override fun title() = stringResource(R.string.part_data)

    @Composable
    override fun Content() = TrackersContent(this)
}
