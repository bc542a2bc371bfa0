/*
 * Description screen section whose Content draws FoldsSection with this section and whose title
 * comes from a string resource.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class SkinfoldsSection : DescriptionScreenData() {
    @Composable
    override fun Content() {
        FoldsSection(this)
    }

    @Composable
    override fun title(): String = stringResource(R.string.part_user_profile_skinfolds)
}
