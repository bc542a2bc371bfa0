package app.timeutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

/**
 * rememberParsedHtml in the form compiled code calls it, with the composer and its change bits.
 */
@Suppress("UNUSED_PARAMETER")
fun rememberParsedHtml(html: String, boldR: Double?, bold: Boolean, composer: Composer, changed: Int): AnnotatedString =
    j0.call(composer) { rememberParsedHtml(html, boldR, bold) }
