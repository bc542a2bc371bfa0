// Stands in for androidx.compose.ui.Alignment; a_3 is its Companion (a = TopStart, e = Center, k = Top, m = Start).
package u0

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        @JvmField
        val a: Alignment = Alignment.TopStart

        @JvmField
        val e: Alignment = Alignment.Center

        @JvmField
        val k: Alignment.Vertical = Alignment.Top

        @JvmField
        val m: Alignment.Horizontal = Alignment.Start
    }
}
