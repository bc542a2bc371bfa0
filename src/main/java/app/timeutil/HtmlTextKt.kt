package app.timeutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coach2.typography
import app.ui.a0_2
import org.jsoup.Jsoup
import androidx.compose.ui.text.AnnotatedString
import z0.v_2

fun String.parseHtml(boldR: Double? = null,
              boldColor: v_2? = null,
              liColor: v_2? = null,
              blockquoteColor: v_2? = null): AnnotatedString {
    // heading tags mapped to the theme's heading text styles
    val visitor = HtmlSpannableVisitor(
        mapOf(
            "h1" to typography.h1,
            "h2" to typography.h2,
            "h3" to typography.h3,
            "h4" to typography.h4,
            "h5" to typography.h5,
            "h6" to typography.h6
        ),
        boldR,
        boldColor,
        blockquoteColor,
        liColor
    )
    // parseBodyFragment wraps the fragment in a body, so body() is present. The visitor walks
    // every node in document order.
    Jsoup.parseBodyFragment(this).body().traverse(visitor)
    return visitor.builder.toAnnotatedString()
}

@Composable
fun rememberParsedHtml(html: String, boldR: Double? = null, bold: Boolean = false): AnnotatedString {
    val contentColor = a0_2.a_6.current.primaryVariant
    // The cache is keyed on html, boldR, bold and the content color, so a change to any of them
    // recomputes the result.
    return remember(html, boldR, bold, contentColor) {
        html.parseHtml(boldR,
            if (bold) v_2(contentColor) else null,
            v_2(contentColor),
            v_2(contentColor))
    }
}
