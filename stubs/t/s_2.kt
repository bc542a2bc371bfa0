// Stands in for androidx.compose.foundation.ScrollKt: c = rememberScrollState(initial), d = verticalScroll(modifier, state).
package t

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object s_2 {
    @Composable
    fun c(initial: Int): ScrollState = rememberScrollState(initial)

    fun d(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
