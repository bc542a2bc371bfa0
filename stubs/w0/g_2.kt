// Stands in for androidx.compose.ui.draw.ClipKt: a = clip(modifier, shape).
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object g_2 {
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
