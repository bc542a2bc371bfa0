// Stands in for the composed-modifier factory of androidx.compose.foundation.layout's imePadding (an R8 lambda class, built as l2_2()).
package x

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun l2_2(): @Composable Modifier.() -> Modifier = { imePadding() }
