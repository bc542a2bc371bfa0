// Stands in for androidx.compose.ui.text.font.FontWeight's Companion: f = Light, g = Normal, h = Medium, i = SemiBold.
package a2

import androidx.compose.ui.text.font.FontWeight

object c0_2 {
    @JvmField
    val f: FontWeight = FontWeight.Light

    @JvmField
    val g: FontWeight = FontWeight.Normal

    @JvmField
    val h: FontWeight = FontWeight.Medium

    @JvmField
    val i: FontWeight = FontWeight.SemiBold
}
