/*
 * An ActionSection whose title is the tracking_weight_action_title string and whose content is
 * WeightEntry given this section; the no-argument constructor passes a null action to the parent.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

internal class ActionRow : ActionSection {
    constructor() : super(null)

    constructor(action: Action?) : super(action)

    @Composable
    override fun title(): String = stringResource(R.string.tracking_weight_action_title)

    @Composable
    override fun Content() {
        WeightEntry(this)
    }
}
