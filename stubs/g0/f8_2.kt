// Stands in for androidx.compose.material.TextKt: b = Text(String, ...), c = Text(AnnotatedString, ...), the explicit-composer forms taking the compiled defaults mask.
package g0

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import j0.call

object f8_2 {
    @Composable
    fun b(text: String, style: TextStyle) = Text(text, style = style)

    /**
     * The changed and changed1 flags are ignored: the source form of Text is called and works out
     * its own changes, unlike the compiled Text, which uses the caller's flags to decide whether
     * it may skip.
     */
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = call(composer) {
        val d = Defaults(default)
        Text(
            text,
            d.modifier(1, modifier), d.color(2, color), d.unit(3, fontSize), fontStyle, fontWeight, fontFamily,
            d.unit(7, letterSpacing), textDecoration, textAlign, d.unit(10, lineHeight), d.overflow(11, overflow),
            d.pick(12, softWrap, true), d.pick(13, maxLines, Int.MAX_VALUE), d.pick(14, minLines, 1),
            onTextLayout ?: {}, if (d[16]) LocalTextStyle.current else style!!,
        )
    }

    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = call(composer) {
        val d = Defaults(default)
        Text(
            text,
            d.modifier(1, modifier), d.color(2, color), d.unit(3, fontSize), fontStyle, fontWeight, fontFamily,
            d.unit(7, letterSpacing), textDecoration, textAlign, d.unit(10, lineHeight), d.overflow(11, overflow),
            d.pick(12, softWrap, true), d.pick(13, maxLines, Int.MAX_VALUE), d.pick(14, minLines, 1),
            inlineContent ?: mapOf(), onTextLayout ?: {},
            if (d[17]) LocalTextStyle.current else style!!,
        )
    }
}

/** Reads a compiled defaults mask: a set bit means "use the parameter's default". */
@JvmInline
internal value class Defaults(private val mask: Int) {
    operator fun get(bit: Int) = mask and (1 shl bit) != 0

    fun <T> pick(bit: Int, given: T, default: T): T = if (get(bit)) default else given

    fun modifier(bit: Int, given: Modifier?): Modifier = if (get(bit)) Modifier else given!!

    fun color(bit: Int, given: Any): Color = if (get(bit)) Color.Unspecified else given as Color

    fun unit(bit: Int, given: Any): TextUnit = if (get(bit)) TextUnit.Unspecified else given as? TextUnit ?: v1.textUnit(given as Long)

    fun overflow(bit: Int, given: Int): TextOverflow =
        if (get(bit)) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[given - 1]
}
