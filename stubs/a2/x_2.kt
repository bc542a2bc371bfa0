// Stands in for androidx.compose.ui.text.font.FontStyle.
package a2

typealias x_2 = androidx.compose.ui.text.font.FontStyle
