// Stands in for androidx.compose.ui.text.style.LineHeightStyle: g2.f_2(alignment, trim) builds one (trim as its raw int); a_2 is Alignment's Companion (a = Center).
package g2

import androidx.compose.ui.text.style.LineHeightStyle

object f_2 {
    operator fun invoke(alignment: LineHeightStyle.Alignment, trim: Int): LineHeightStyle =
        LineHeightStyle(alignment, trims.getValue(trim))

    private val trims = mapOf(
        0 to LineHeightStyle.Trim.None,
        1 to LineHeightStyle.Trim.FirstLineTop,
        16 to LineHeightStyle.Trim.LastLineBottom,
        17 to LineHeightStyle.Trim.Both,
    )

    object a_2 {
        val a: LineHeightStyle.Alignment = LineHeightStyle.Alignment.Center
    }
}
