package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

internal class GirthsPartItem : ScreenBase() {
    /**
     * The title is read from resources while composing, so it follows the current locale.
     */
    override val title @Composable get() = stringResource(R.string.part_user_profile_girths)

    @Composable
    override fun Content() {
        BodyMeasuresSection(this)
    }
}
