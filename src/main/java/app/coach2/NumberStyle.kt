package app.coach2

import androidx.compose.ui.text.TextStyle

/**
 * The style with figures of one width, so a ticking time keeps its place.
 */
fun numberStyle(style: TextStyle): TextStyle = style.copy(fontFeatureSettings = "tnum")
