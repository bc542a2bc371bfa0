package app.timeutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.AppTypography
import app.ui.a0_2
import org.jsoup.Jsoup
import v1.b_2
import z0.v_2

fun parseHtml(html: String,
              boldR: Double? = null,
              boldColor: v_2?,
              liColor: v_2?,
              blockquoteColor: v_2?): b_2 {
    // heading tags mapped to the theme's heading text styles
    val visitor = HtmlStyleVisitor(
        mapOf(
            "h1" to AppTypography.a,
            "h2" to AppTypography.b,
            "h3" to AppTypography.c,
            "h4" to AppTypography.d,
            "h5" to AppTypography.e,
            "h6" to AppTypography.f
        ),
        boldR,
        boldColor,
        blockquoteColor,
        liColor
    )
    // parseBodyFragment wraps the fragment in a body, so body() is present. The visitor walks
    // every node in document order.
    Jsoup.parseBodyFragment(html).body().traverse(visitor)
    return visitor.builder.f()
}

@Composable
fun rememberParsedHtml(html: String, boldR: Double? = null, bold: Boolean = false): b_2 {
    val contentColor = a0_2.a_6.current.i()
    // The cache is keyed only on html, so changes to boldR, bold or the content color keep the
    // earlier result.
    return remember(html) {
        parseHtml(html,
            boldR,
            if (bold) v_2(contentColor) else null,
            v_2(contentColor),
            v_2(contentColor))
    }
}
