/*
 * Action section for the skinfolds tracker: Content hands this section to
 * SkinfoldsScreen.SkinfoldsEntry, and title reads a string resource.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

class SkinfoldsTrackerAction : ActionSection {

    /**
     * The no-argument constructor passes a null action to ActionSection.
     */
    constructor() : super(null)

    constructor(action: Action?) : super(action)

    @Composable
    override fun Content() {
        SkinfoldsScreen.SkinfoldsEntry(this)
    }

    @Composable
    override fun title(): String = stringResource(R.string.tracking_skinfolds_action_title)
}
