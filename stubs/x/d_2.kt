// Stands in for androidx.compose.foundation.layout.Arrangement: a = Start, c = Top.
package x

import androidx.compose.foundation.layout.Arrangement

object d_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
