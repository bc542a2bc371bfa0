// Stands in for androidx.compose.material.TypographyKt: a = withDefaultFontFamily(style, family), a_6 = DefaultTextStyle, b = LocalTypography.
package app.ui

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object h8_2 {
    @JvmField
    val a_6: TextStyle = g0.h8_2.a_6

    @JvmField
    val b: ProvidableCompositionLocal<Typography> = g0.h8_2.b

    fun a(style: TextStyle, family: FontFamily): TextStyle =
        if (style.fontFamily != null) style else style.copy(fontFamily = family)
}
