/*
 * Action-details screen that renders the given Action through showActionDetails and takes its
 * title from the part history item string.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

class PartHistoryItemScreen(data: Action)  : ActionSection(data) {

    @Composable
    override fun Content() {
        showActionDetails(this)
    }

    @Composable
    override fun title(): String {
        return stringResource(R.string.part_history_item)
    }
}
