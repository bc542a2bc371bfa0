// Stands in for androidx.compose.ui.text.font.FontFamily's Companion: b = Default.
package a2

import androidx.compose.ui.text.font.FontFamily

object m_2 {
    @JvmField
    val b: FontFamily = FontFamily.Default
}
