// Stands in for androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf as compiled code calls it.
package app.compose.layout

import androidx.compose.ui.Modifier

fun materialize(modifier: Modifier) = m1.s_2.a(modifier)
