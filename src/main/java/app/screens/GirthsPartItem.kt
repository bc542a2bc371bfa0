/*
 * Screen entry that takes its title from the girths string resource and renders
 * BodyMeasuresSection with itself as the screen data.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

internal class GirthsPartItem : DescriptionScreenData() {
    @Composable
    override fun title() = stringResource(R.string.part_user_profile_girths)

    @Composable
    override fun Content() {
        BodyMeasuresSection(this)
    }
}
