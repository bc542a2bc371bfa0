// Stands in for androidx.compose.ui.text.style.BaselineShift.
package g2

typealias a_2 = androidx.compose.ui.text.style.BaselineShift
