// Stands in for androidx.compose.ui.text.TextStyle; v1.a is R8's outline TextStyle.a (copy with a defaults mask, text units as packed longs).
package v1

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias b0_2 = TextStyle

/** Bits of default follow TextStyle.copy's parameters: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight, 18 textIndent, 19 platformStyle, 20 lineHeightStyle. */
fun a(
    default: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, platformStyle: PlatformTextStyle?,
    style: TextStyle, fontFamily: FontFamily?, fontWeight: FontWeight?, lineHeightStyle: LineHeightStyle?, textIndent: TextIndent?,
): TextStyle {
    fun given(bit: Int) = default and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) androidx.compose.ui.graphics.Color(color.toULong()) else style.color,
        fontSize = if (given(1)) textUnit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else style.letterSpacing,
        lineHeight = if (given(17)) textUnit(lineHeight) else style.lineHeight,
        textIndent = if (given(18)) textIndent else style.textIndent,
        platformStyle = if (given(19)) platformStyle else style.platformStyle,
        lineHeightStyle = if (given(20)) lineHeightStyle else style.lineHeightStyle,
    )
}

/** A TextUnit from its packed long (unit type in bits 32-39, float value in the low 32 bits). */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000) {
        0x100000000 -> value.sp
        0x200000000 -> value.em
        else -> TextUnit.Unspecified
    }
}
