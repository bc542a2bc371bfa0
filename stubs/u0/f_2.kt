// Stands in for androidx.compose.ui.Modifier.
package u0

typealias f_2 = androidx.compose.ui.Modifier
