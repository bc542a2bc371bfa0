// Stands in for androidx.compose.ui.graphics.Color; z0.v_2(color) is the box of a colour, the colour itself.
package z0

import androidx.compose.ui.graphics.Color

typealias v_2 = Color

fun v_2(color: Color): Color = color
