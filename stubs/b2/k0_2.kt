// Stands in for androidx.compose.ui.text.input.TextFieldValue.
package b2

typealias k0_2 = androidx.compose.ui.text.input.TextFieldValue
