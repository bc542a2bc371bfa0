/*
 * Shows a 56dp box holding a progress label such as 3/10, built from the navigator's refresh count
 * and total.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter

class ProgressCounterContent(private val total: Int, private val presenter: AppPresenter) {
    @Composable
    operator fun invoke() {
        val refreshCount = presenter.navigator.refreshCount
        // The count is clamped to 1..total. With total 5, a count of 0 shows 1/5 and a count of 7
        // shows 5/5. A total below 1 makes coerceIn throw.
        val title = (refreshCount.coerceIn(1, total).toString() + "/" + total).toString()
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = title, style = MaterialTheme.typography.subtitle2)
        }
    }
}
