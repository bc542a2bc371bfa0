// Stands in for androidx.compose.ui.text.font.FontKt: b = Font(resId, weight) with a defaults mask (bit 1 = weight).
package a2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object s_2 {
    fun b(resId: Int, weight: FontWeight?, default: Int): Font =
        Font(resId, if (default and 2 != 0) FontWeight.Normal else weight!!)
}
