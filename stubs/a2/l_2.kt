// Stands in for androidx.compose.ui.text.font.Font.
package a2

typealias l_2 = androidx.compose.ui.text.font.Font
