/*
 * Screen entry for the history tab, whose body is drawn by showHistory and whose title comes from
 * string resources.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class HistoryTabContent : DescriptionScreenData() {

    @Composable
    override fun Content() {
        showHistory(this)
    }

    @Composable
    override fun title(): String {
        return stringResource(R.string.part_history)
    }
}
