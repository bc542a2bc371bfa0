package app.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A length of time shown large under a picker, e.g. "8 h 0 min".
 */
@Composable
fun MinMaxText(text: String) {
    Text(text, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.h6)
}
