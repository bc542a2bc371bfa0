// Stands in for androidx.compose.foundation.layout.SizeKt: c = fillMaxSize, d = fillMaxWidth, e = height, k = requiredWidth, l = size, o = width.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f_2 {
    fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()

    fun d(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    fun k(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(width.dp)

    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
