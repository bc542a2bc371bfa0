/*
 * Draws the given string as a Text in the theme's body1 style.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun StringTextContent(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.body1
    )
}
