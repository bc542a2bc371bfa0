/*
 * Draws the plus-one icon through one shared instance and uses the tracking add label as the
 * icon's accessibility description.
 */
package app.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class TrackingAddIconContent private constructor() {
    companion object { val instance = TrackingAddIconContent() }

    @Composable
    operator fun invoke() {
        // No tint or size is passed here, so Icon's defaults apply.
        Icon(
            painter = painterResource(R.drawable.ic_plus_one_black_24dp),
            contentDescription = stringResource(R.string.tracking_add_label),
        )
    }
}
