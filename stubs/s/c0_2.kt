// Stands in for androidx.compose.animation.core.EasingKt: c = LinearEasing.
package s

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object c0_2 {
    @JvmField
    val c: Easing = LinearEasing
}
