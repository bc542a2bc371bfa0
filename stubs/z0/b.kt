// Stands in for androidx.compose.ui.graphics.ColorKt's Color(argb int), which R8 left as z0.b.
package z0

import androidx.compose.ui.graphics.Color

fun b(color: Int): Color = Color(color)
