// Stands in for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt: a = navigationBarsPadding.
package x

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

object m2_2 {
    fun a(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
