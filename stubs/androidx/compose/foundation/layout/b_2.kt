// Stands in for androidx.compose.foundation.layout.AspectRatioKt: a = aspectRatio(modifier, ratio).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object b_2 {
    fun a(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
