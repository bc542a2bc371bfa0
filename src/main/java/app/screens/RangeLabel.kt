/*
 * Draws an Icon from a pair of resource ids: first is the drawable to paint, and second is the
 * string used as its content description.
 */
package app.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.Pair

internal class RangeLabel(private val range: Pair<Int, Int>) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(range.first),
            contentDescription = stringResource(range.second),
        )
    }
}
