/*
 * Girth-tracking action section, optionally tied to an existing action, titled from a string
 * resource and rendered by GirthsEntry with this item.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

class TrackingGirthsActionItem(
    action: Action? = null,
) : ActionSection(action) {

    @Composable
    override fun title() = stringResource(R.string.tracking_girths_action_title)

    @Composable
    override fun Content() = GirthsEntry(this)
}
