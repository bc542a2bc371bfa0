// Stands in for androidx.compose.ui.text.font.FontListFontFamily, typed as its FontFamily; a2.t_2(fonts) builds one.
package a2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

typealias t_2 = FontFamily

fun t_2(fonts: List<Font>): FontFamily = FontFamily(fonts)
