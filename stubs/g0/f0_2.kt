// Stands in for androidx.compose.material.ContentAlphaKt: a_6 = LocalContentAlpha.
package g0

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.ProvidableCompositionLocal

object f0_2 {
    @JvmField
    val a_6: ProvidableCompositionLocal<Float> = LocalContentAlpha
}
