// Stands in for androidx.compose.ui.text.ParagraphStyle.
package v1

typealias o_2 = androidx.compose.ui.text.ParagraphStyle
