/*
 * Draws a centered caption label across the full width with 16 dp side padding; the top padding
 * depends on selection.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class LabelText(
    private val label: String,
    private val selected: Boolean,
) {

    @Composable
    operator fun invoke() {
        // A selected label gets 8 dp of top padding instead of 18 dp, so it sits 10 dp higher.
        val valignY = if (selected) 8.dp else 18.dp
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = valignY),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
    }
}
