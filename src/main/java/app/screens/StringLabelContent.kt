/*
 * Shows the given label as h6 text, using the typography of the enclosing MaterialTheme.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class StringLabelContent(private val label: String, private val changedFlags: Int) {
    @Composable
    operator fun invoke() { Text(text = label, style = MaterialTheme.typography.h6) }
}
