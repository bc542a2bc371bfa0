// Stands in for androidx.compose.ui.text.style.TextDecoration's Companion: c = Underline.
package g2

import androidx.compose.ui.text.style.TextDecoration

object i_2 {
    @JvmField
    val c: TextDecoration = TextDecoration.Underline
}
