/*
 * Describes the study part screen: its title comes from the part_study string, and
 * StudyPartActions draws its content with this item.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class StudyPartItem : DescriptionScreenData() {
    @Composable
    override fun title(): String = stringResource(R.string.part_study)

    @Composable
    override fun Content() {
        StudyPartActions(this)
    }
}
