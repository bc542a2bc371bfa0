/*
 * Describes the general profile tab: its title is a string resource and its content is the base
 * measures section.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

internal class ProfileGeneralTab : DescriptionScreenData() {

    @Composable
    override fun title(): String =
        stringResource(id = R.string.part_user_profile_general)

    @Composable
    override fun Content() {
        BaseMeasuresSection(this)
    }
}
