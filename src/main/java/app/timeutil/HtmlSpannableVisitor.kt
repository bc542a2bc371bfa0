/*
 * Converts a jsoup HTML tree into a Compose AnnotatedString. head appends text and pushes styles
 * or annotations as each element opens, and tail pops them as it closes, so the traversal must
 * call head and tail in nesting order for pushes and pops to balance. The builder, a flag for
 * trimming text after a line break and two list flags are shared between the two calls. The
 * finished text is read from builder once traversal ends.
 */
package app.timeutil

import a2.c0_2
import androidx.compose.ui.text.font.FontStyle

import android.graphics.Color

import com.vungle.warren.utility.m

import g2.i_2
import androidx.compose.ui.text.style.TextIndent

import h2.n_2

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor

import v1.b0_2
import androidx.compose.ui.text.ParagraphStyle

import z0.v_2
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift

/**
 * spanStyles supplies extra tag names, each giving a line height and a span style. A null colour
 * falls back to unspecified. A non-null baseScale sets the list-item indent and turns off bullets.
 */
class HtmlSpannableVisitor(
    val spanStyles: Map<String, b0_2>,
    val baseScale: Double?,
    val boldColor: v_2?,
    val blockquoteColor: v_2?,
    val linkColor: v_2?,
) : NodeVisitor {
    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
    /**
     * Set by br so that the next text node loses its leading whitespace. Cleared when text is
     * appended and at the close of any tag other than br.
     */
    var trimLeadingSpace = false
    /**
     * Set by ul and ol and cleared at their close. They decide whether an li adds a newline or a
     * bullet.
     */
    var inUnorderedList = false
    var inOrderedList = false

    override fun head(node: Node, depth: Int) {
        when (node) {
            is TextNode -> {
                // Whitespace-only text nodes, such as indentation between tags, add nothing and
                // leave trimLeadingSpace set.
                if (!node.isBlank) {
                    val text = node.text()
                    builder.append(
                        if (trimLeadingSpace) text.trimStart() else text
                    )
                    trimLeadingSpace = false
                }
            }
            is Element -> {
                val tag = node.tag().normalName()
                when {
                    (tag == "br") -> {
                        trimLeadingSpace = true
                        // br pushes nothing, so tail pops nothing for it.
                        builder.append("\n")
                    }
                    (tag == "p") -> {
                        builder.pushStyle(ParagraphStyle())
                        // siblingIndex counts every child node, including whitespace text. A p
                        // that follows only whitespace text still gets the leading newline; only a
                        // p that is the very first child node skips it.
                        if (node.siblingIndex() != 0) builder.append("\n")
                    }
                    (tag == "b") -> builder.pushStyle(
                        SpanStyle(
                            color = boldColor ?: v_2.Unspecified,
                            fontWeight = c0_2.i
                        )
                    )
                    (tag == "i") -> builder.pushStyle(
                        SpanStyle(
                            fontStyle = FontStyle(1)
                        )
                    )
                    (tag == "u") -> builder.pushStyle(
                        SpanStyle(textDecoration = i_2.c)
                    )
                    (tag == "ul" || tag == "ol") -> {
                        // Writes one space in its own paragraph at size 0.5.m() and pops both
                        // styles at once, leaving a small spacer before the items. For that reason
                        // tail pops nothing for ul or ol.
                        builder.pushStyle(ParagraphStyle())
                        builder.pushStyle(
                            SpanStyle(
                                fontSize = 0.5.m()
                            )
                        )
                        builder.append(" ")
                        builder.pop()
                        builder.pop()
                        if (tag == "ul") inUnorderedList = true
                        else if (tag == "ol") inOrderedList = true
                    }
                    (tag == "li") -> {
                        // TextIndent takes the first-line indent and then the indent for the other
                        // lines. With baseScale null this is 0.85.m() and 1.5.m(). It is popped
                        // once in tail.
                        builder.pushStyle(
                            ParagraphStyle(
                                textIndent = TextIndent(
                                    (baseScale ?: 0.85).m(),
                                    1.5.m()
                                )
                            )
                        )
                        // Adds a newline only for an li that is outside any list and is not its
                        // parent's first child node.
                        if(node.siblingIndex() != 0 && !(inUnorderedList || inOrderedList))
                            builder.append("\n")

                        // The bullet appears only when baseScale is null and no ordered list is
                        // open. Ordered items get no number text here.
                        if(baseScale == null && !inOrderedList)
                            builder.append("\u2022 ")
                    }
                    (tag == "small" || tag == "big") -> {
                        val scale = if (tag == "big") 1.2 else 0.8
                        builder.pushStyle(
                            SpanStyle(fontSize = scale.m())
                        )
                    }
                    (tag == "sub" || tag == "sup") -> {
                        val baselineShift = BaselineShift(if (tag == "sub") -0.5f else 0.5f)
                        builder.pushStyle(
                            SpanStyle(fontSize = 0.8.m(), baselineShift = baselineShift)
                        )
                    }

                    // This branch is checked after the built-in tags above but before blockquote,
                    // font and a. A map key such as "b" is never used, while a key "a" would
                    // replace the link handling.
                    spanStyles.containsKey(tag) -> {
                        val style = spanStyles[tag]
                        // The paragraph line height is 1.8 times the mapped style's lineHeight.
                        val lineHeight = if (style != null) style.lineHeight * 1.8 else n_2.c
                        builder.pushStyle(
                            ParagraphStyle(
                                lineHeight = lineHeight
                            )
                        )
                        // This is the second of two pushes, and tail closes both with two pops.
                        builder.pushStyle(spanStyles[tag]?.toSpanStyle() ?: SpanStyle())
                        if (node.siblingIndex() != 0) builder.append("\n")
                    }
                    (tag == "blockquote") -> {
                        builder.pushStyle(ParagraphStyle())
                        builder.pushStyle(
                            SpanStyle(
                                color = blockquoteColor ?: v_2.Unspecified,
                                fontStyle = FontStyle(1)
                            )
                        )
                        if (node.siblingIndex() != 0) builder.append("\n")
                    }
                    (tag == "font") -> {
                        // A missing or unrecognised color attribute, which Color.parseColor
                        // rejects, leaves the colour unspecified.
                        builder.pushStyle(
                            SpanStyle(
                                color = try {
                                    z0.b(Color.parseColor(node.attr("color")))
                                } catch (e: IllegalArgumentException) {
                                    v_2.Unspecified
                                }
                            )
                        )
                    }
                    (tag == "a") -> {
                        val url = node.attr("href")
                        // Opens a URL annotation at the current end of the text.
                        with(builder) {
                            pushStringAnnotation("TAG_URL", url)
                        }
                        // The URL annotation and this style are closed by tail's two-pop branch,
                        // so the annotation spans all text inside the a element.
                        builder.pushStyle(SpanStyle(
                            color = linkColor ?: v_2.Unspecified,
                            textDecoration = i_2.c
                        ))
                    }
                }
            }
        }
    }

    /**
     * The number of pops mirrors head: one pop for single-push tags, two for spanStyles keys,
     * blockquote and a, and none for br, ul, ol or tags head ignores.
     */
    override fun tail(node: Node, depth: Int) {
        (node as? Element)?.tag()?.normalName()?.let { tag ->
            when (tag) {
                "b", "i", "p", "u", "li", "big", "sub", "sup", "small", "font" -> builder.pop()
                else -> {
                    if (spanStyles.containsKey(tag) || tag == "blockquote" || tag == "a"){
                        builder.pop()
                        builder.pop()
                    }
                    else if(tag == "ul") inUnorderedList = false
                    else if(tag == "ol") inOrderedList = false
                }
            }
            // A br closes right after it opens, so its flag survives until the next text. For
            // example, "a<br>  b" becomes "a\nb".
            if (tag != "br") trimLeadingSpace = false
        }
    }
}
