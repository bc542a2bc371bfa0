// Stands in for androidx.compose.ui.focus.FocusManager.
package x0

typealias q_2 = androidx.compose.ui.focus.FocusManager
