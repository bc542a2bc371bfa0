/*
 * Draws a loading row for a lazy list. A full-width box with 8 dp of vertical padding centres a 32
 * dp circular progress indicator with a 5 dp stroke. The indicator takes the theme's surface
 * colour, so it is visible only against a background that differs from surface.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TipsItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Box(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MaterialTheme.colors.surface,
                    strokeWidth = 5.dp
                )
            }
        }
    }
}
