// Stands in for androidx.compose.ui.text.AnnotatedString.
package v1

typealias b_2 = androidx.compose.ui.text.AnnotatedString
