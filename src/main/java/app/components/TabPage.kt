package app.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One onboarding page: a clear gap as tall as the header (width over height = headerRatio), then
 * the sheet, which scrolls up over the header.
 */
@Composable
fun TabPage(
    headerRatio: Float,
    scrollState: ScrollState,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        Spacer(Modifier.fillMaxWidth().aspectRatio(headerRatio))
        Surface(Modifier.fillMaxWidth()) {
            Column(content = content)
        }
    }
}
