// Stands in for androidx.compose.ui.unit.TextUnit's Companion: c = Unspecified.
package h2

import androidx.compose.ui.unit.TextUnit

object n_2 {
    val c: TextUnit = TextUnit.Unspecified
}
