// Stands in for androidx.compose.ui.graphics.ColorKt: c = Color(argb long).
package z0

import androidx.compose.ui.graphics.Color

object x_2 {
    fun c(color: Long): Color = Color(color)
}
