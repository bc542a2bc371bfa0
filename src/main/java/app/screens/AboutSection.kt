/*
 * Supplies the about page as a DescriptionScreenData: Content draws it through AboutScreen with
 * this object, and title gives its localized heading.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

internal class AboutSection : DescriptionScreenData() {
    @Composable
    override fun Content() {
        AboutScreen.Content(this, j0.k_2.of(currentComposer), 0)
    }

    @Composable
    override fun title(): String = stringResource(R.string.part_about)
}
