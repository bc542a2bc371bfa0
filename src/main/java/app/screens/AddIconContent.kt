/*
 * Draws the add icon pinned to the top end corner of the Box whose scope is passed in. It has no
 * content description, so accessibility services skip it.
 */
package app.screens

import androidx.compose.material.Icon
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.mellerex.fat.burner.R

private class AddIconContent {
    @Composable
    operator fun invoke(scope: BoxScope) = with(scope) {
        Icon(
            painter = painterResource(R.drawable.ic_add_black_18dp),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.TopEnd),
        )
    }
}
