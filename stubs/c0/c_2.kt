// Stands in for androidx.compose.foundation.shape.CornerSizeKt: a = ZeroCornerSize.
package c0

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.ZeroCornerSize

object c_2 {
    @JvmField
    val a: CornerSize = ZeroCornerSize
}
