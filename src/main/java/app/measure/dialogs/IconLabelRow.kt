/*
 * Draws an 18dp icon from a drawable resource, tinted with the given colour, and then an 8dp gap
 * before the next element in the row.
 */
package app.measure.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class IconLabelRow(val icon: Int?, val color: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // icon must be non-null or this throws; a null content description keeps the icon out of
        // accessibility announcements.
        Icon(
            painter = painterResource(icon!!),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = color,
        )
        Spacer(modifier = Modifier.width(8.dp))
    }

}
